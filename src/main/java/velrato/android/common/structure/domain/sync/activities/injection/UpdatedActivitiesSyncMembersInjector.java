package velrato.android.common.structure.domain.sync.activities.injection;

import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

/**
 * Sets localStore, apiService and activityRepository on an UpdatedActivitiesSync. Those fields are
 * package-private, and this class shares their package.
 */
public final class UpdatedActivitiesSyncMembersInjector implements b.a_2<UpdatedActivitiesSync> {

    private final c.a.a_2<ActivityInstanceQuery> localStoreProvider;

    private final c.a.a_2<ActivityLoader> apiServiceProvider;

    private final c.a.a_2<ActivityInstanceStore> activityRepositoryProvider;

    public UpdatedActivitiesSyncMembersInjector(c.a.a_2<ActivityInstanceQuery> localStoreProvider, c.a.a_2<ActivityLoader> apiServiceProvider, c.a.a_2<ActivityInstanceStore> activityRepositoryProvider) {
        // These asserts run only when assertions are enabled, so a null provider can otherwise be
        // stored.
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
    }

    @Override
    public void a(final UpdatedActivitiesSync instance) {
        // A null target is rejected before any provider is asked, so no value is requested for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localStore = localStoreProvider.a();
        instance.apiService = apiServiceProvider.a();
        instance.activityRepository = activityRepositoryProvider.a();
    }

    public static b.a_2<UpdatedActivitiesSync> create(c.a.a_2<ActivityInstanceQuery> localStoreProvider, c.a.a_2<ActivityLoader> apiServiceProvider, c.a.a_2<ActivityInstanceStore> activityRepositoryProvider) {
        return new UpdatedActivitiesSyncMembersInjector(localStoreProvider, apiServiceProvider, activityRepositoryProvider);
    }
}
