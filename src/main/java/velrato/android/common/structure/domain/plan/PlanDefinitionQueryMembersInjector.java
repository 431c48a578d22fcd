/*
 * Dagger members injector that completes a PlanDefinitionQuery after it is constructed.
 * injectMembers rejects null and lets the DatabaseListQuery injector fill the inherited fields. It
 * then sets the three package-private fields of PlanDefinitionQuery from their providers.
 * PlanDefinitionQueryFactory calls it on every instance it creates.
 */
package velrato.android.common.structure.domain.plan;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

/**
 * Fills a PlanDefinitionQuery's fields: the DatabaseListQuery part first, then the mapper, activity
 * instance query and activity mapper.
 */
public final class PlanDefinitionQueryMembersInjector implements MembersInjector<PlanDefinitionQuery> {
    /**
     * Fills the fields declared in DatabaseListQuery, while PlanDefinitionQuery's own fields are
     * set directly in injectMembers.
     */
    private final MembersInjector<DatabaseListQuery> databaseInjector;

    private final Provider<PlanDefinitionMapper> mapperProvider;

    private final Provider<ActivityInstanceQuery> activityInstanceQueryProvider;

    private final Provider<ActivityMapper> activityMapperProvider;

    public PlanDefinitionQueryMembersInjector(
            MembersInjector<DatabaseListQuery> databaseInjector,
            Provider<PlanDefinitionMapper> mapperProvider,
            Provider<ActivityInstanceQuery> activityInstanceQueryProvider,
            Provider<ActivityMapper> activityMapperProvider) {
        // These checks only run with assertions enabled; otherwise a null argument surfaces later,
        // inside injectMembers.
        assert databaseInjector != null;
        this.databaseInjector = databaseInjector;

        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;

        assert activityInstanceQueryProvider != null;
        this.activityInstanceQueryProvider = activityInstanceQueryProvider;

        assert activityMapperProvider != null;
        this.activityMapperProvider = activityMapperProvider;
    }

    @Override
    public void injectMembers(PlanDefinitionQuery instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, before the subclass's own fields.
        databaseInjector.injectMembers(instance);

        // Each provider's get() is called once for every instance injected.
        instance.mapper = mapperProvider.get();

        instance.activityInstanceQuery = activityInstanceQueryProvider.get();

        instance.activityMapper = activityMapperProvider.get();
    }

    /**
     * Forwards to the constructor, with the same null assertions.
     */
    public static MembersInjector<PlanDefinitionQuery> create(
            MembersInjector<DatabaseListQuery> databaseInjector,
            Provider<PlanDefinitionMapper> mapperProvider,
            Provider<ActivityInstanceQuery> activityInstanceQueryProvider,
            Provider<ActivityMapper> activityMapperProvider) {
        return new PlanDefinitionQueryMembersInjector(
                databaseInjector, mapperProvider, activityInstanceQueryProvider, activityMapperProvider);
    }
}
