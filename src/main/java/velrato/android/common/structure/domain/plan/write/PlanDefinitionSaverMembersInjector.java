package velrato.android.common.structure.domain.plan.write;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

/**
 * Fills a PlanDefinitionSaver's fields: the SummingTask part first, then the plan mapper and the
 * activity mapper.
 */
public final class PlanDefinitionSaverMembersInjector implements b.a_2<PlanDefinitionSaver> {
    private final b.a_2<SummingTask<PlanDefinition>> superclassInjector;

    private final c.a.a_2<PlanDefinitionMapper> mapperProvider;

    private final c.a.a_2<ActivityMapper> activityMapperProvider;

    public PlanDefinitionSaverMembersInjector(
            b.a_2<SummingTask<PlanDefinition>> superclassInjector,
            c.a.a_2<PlanDefinitionMapper> mapperProvider,
            c.a.a_2<ActivityMapper> activityMapperProvider) {
        // The asserts only run when assertions are enabled.
        assert superclassInjector != null;
        this.superclassInjector = superclassInjector;

        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;

        assert activityMapperProvider != null;
        this.activityMapperProvider = activityMapperProvider;
    }

    @Override
    public void a(PlanDefinitionSaver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass members are filled before the mappers.
        superclassInjector.a(instance);

        instance.mapper = mapperProvider.a();

        instance.activityMapper = activityMapperProvider.a();
    }

    public static b.a_2<PlanDefinitionSaver> create(
            b.a_2<SummingTask<PlanDefinition>> superclassInjector,
            c.a.a_2<PlanDefinitionMapper> mapperProvider,
            c.a.a_2<ActivityMapper> activityMapperProvider) {
        return new PlanDefinitionSaverMembersInjector(
                superclassInjector, mapperProvider, activityMapperProvider);
    }
}
