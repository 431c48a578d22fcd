/*
 * Dagger members injector for PlanDefinitionSaver. It rejects a null target and lets the
 * SummingTask<PlanDefinition> injector fill the inherited fields first. It then sets the saver's
 * mapper and activityMapper from their providers.
 */
package velrato.android.common.structure.domain.plan.write;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

public final class PlanDefinitionSaverMembersInjector implements MembersInjector<PlanDefinitionSaver> {
    /**
     * Covers only the fields declared in SummingTask; the saver's own two fields are set in
     * injectMembers.
     */
    private final MembersInjector<SummingTask<PlanDefinition>> superclassInjector;

    private final Provider<PlanDefinitionMapper> mapperProvider;

    private final Provider<ActivityMapper> activityMapperProvider;

    public PlanDefinitionSaverMembersInjector(
            MembersInjector<SummingTask<PlanDefinition>> superclassInjector,
            Provider<PlanDefinitionMapper> mapperProvider,
            Provider<ActivityMapper> activityMapperProvider) {
        // Checked only when assertions are enabled; without them a null is stored and fails on the
        // first injection.
        assert superclassInjector != null;
        this.superclassInjector = superclassInjector;

        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;

        assert activityMapperProvider != null;
        this.activityMapperProvider = activityMapperProvider;
    }

    @Override
    public void injectMembers(PlanDefinitionSaver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before the saver's own fields.
        superclassInjector.injectMembers(instance);

        instance.mapper = mapperProvider.get();

        instance.activityMapper = activityMapperProvider.get();
    }

    public static MembersInjector<PlanDefinitionSaver> create(
            MembersInjector<SummingTask<PlanDefinition>> superclassInjector,
            Provider<PlanDefinitionMapper> mapperProvider,
            Provider<ActivityMapper> activityMapperProvider) {
        return new PlanDefinitionSaverMembersInjector(
                superclassInjector, mapperProvider, activityMapperProvider);
    }
}
