package velrato.android.common.structure.domain.sync.activities.injection;

import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

/**
 * Sets localStore, apiService and activityRepository on a DeletedActivitiesSync. Those fields are
 * package-private so that this class, in the same package, can assign them.
 */
public final class DeletedActivitiesSyncMembersInjector implements b.a_2<DeletedActivitiesSync> {

    private final c.a.a_2<ActivityInstanceQuery> localStoreProvider;

    private final c.a.a_2<ActivityLoader> apiServiceProvider;

    private final c.a.a_2<ActivityInstanceStore> activityRepositoryProvider;

    public DeletedActivitiesSyncMembersInjector(c.a.a_2<ActivityInstanceQuery> localStoreProvider, c.a.a_2<ActivityLoader> apiServiceProvider, c.a.a_2<ActivityInstanceStore> activityRepositoryProvider) {
        // Assertions are off unless enabled at runtime, so a null provider can still get stored
        // here.
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
    }

    @Override
    public void a(final DeletedActivitiesSync instance) {
        // Null is rejected before any provider is asked for a value, so no field is set for a
        // missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.localStore = localStoreProvider.a();
        instance.apiService = apiServiceProvider.a();
        instance.activityRepository = activityRepositoryProvider.a();
    }

    public static b.a_2<DeletedActivitiesSync> create(c.a.a_2<ActivityInstanceQuery> localStoreProvider, c.a.a_2<ActivityLoader> apiServiceProvider, c.a.a_2<ActivityInstanceStore> activityRepositoryProvider) {
        return new DeletedActivitiesSyncMembersInjector(localStoreProvider, apiServiceProvider, activityRepositoryProvider);
    }
}
