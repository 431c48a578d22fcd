package velrato.android.common.structure.domain.sync.activities.injection;

import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

/**
 * Sets localStore, apiService and activityRepository on an UnsyncedActivitiesSync. This works
 * because those fields are package-private and this class is in the same package.
 */
public final class UnsyncedActivitiesSyncMembersInjector implements b.a_2<UnsyncedActivitiesSync> {

    private final c.a.a_2<ActivityInstanceQuery> localStoreProvider;

    private final c.a.a_2<ActivityLoader> apiServiceProvider;

    private final c.a.a_2<ActivityInstanceStore> activityRepositoryProvider;

    public UnsyncedActivitiesSyncMembersInjector(c.a.a_2<ActivityInstanceQuery> localStoreProvider, c.a.a_2<ActivityLoader> apiServiceProvider, c.a.a_2<ActivityInstanceStore> activityRepositoryProvider) {
        // These asserts are skipped unless assertions are enabled, so a null provider may reach
        // the fields.
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
    }

    @Override
    public void a(final UnsyncedActivitiesSync instance) {
        // Throws before touching any provider, so nothing is requested for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localStore = localStoreProvider.a();
        instance.apiService = apiServiceProvider.a();
        instance.activityRepository = activityRepositoryProvider.a();
    }

    public static b.a_2<UnsyncedActivitiesSync> create(c.a.a_2<ActivityInstanceQuery> localStoreProvider, c.a.a_2<ActivityLoader> apiServiceProvider, c.a.a_2<ActivityInstanceStore> activityRepositoryProvider) {
        return new UnsyncedActivitiesSyncMembersInjector(localStoreProvider, apiServiceProvider, activityRepositoryProvider);
    }
}
