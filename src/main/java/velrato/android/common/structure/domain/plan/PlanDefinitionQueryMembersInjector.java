package velrato.android.common.structure.domain.plan;

import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

/**
 * Fills a PlanDefinitionQuery's fields: the DatabaseListQuery part first, then the mapper, cache
 * and activity mapper.
 */
public final class PlanDefinitionQueryMembersInjector implements b.a_2<PlanDefinitionQuery> {
    private final b.a_2<DatabaseListQuery> databaseInjector;

    private final c.a.a_2<PlanDefinitionMapper> mapperProvider;

    private final c.a.a_2<ActivityInstanceQuery> cacheProvider;

    private final c.a.a_2<ActivityMapper> activityMapperProvider;

    public PlanDefinitionQueryMembersInjector(
            b.a_2<DatabaseListQuery> databaseInjector,
            c.a.a_2<PlanDefinitionMapper> mapperProvider,
            c.a.a_2<ActivityInstanceQuery> cacheProvider,
            c.a.a_2<ActivityMapper> activityMapperProvider) {
        // The asserts only run when assertions are enabled. Otherwise a null argument shows up
        // later, at injection time.
        assert databaseInjector != null;
        this.databaseInjector = databaseInjector;

        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;

        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;

        assert activityMapperProvider != null;
        this.activityMapperProvider = activityMapperProvider;
    }

    @Override
    public void a(PlanDefinitionQuery instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass members are filled before the fields of this class.
        databaseInjector.a(instance);

        // Each injection takes a fresh value from its provider. Whether that is a shared instance
        // depends on the provider.
        instance.mapper = mapperProvider.a();

        instance.cache = cacheProvider.a();

        instance.activityMapper = activityMapperProvider.a();
    }

    public static b.a_2<PlanDefinitionQuery> create(
            b.a_2<DatabaseListQuery> databaseInjector,
            c.a.a_2<PlanDefinitionMapper> mapperProvider,
            c.a.a_2<ActivityInstanceQuery> cacheProvider,
            c.a.a_2<ActivityMapper> activityMapperProvider) {
        return new PlanDefinitionQueryMembersInjector(
                databaseInjector, mapperProvider, cacheProvider, activityMapperProvider);
    }
}
