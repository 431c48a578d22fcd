/*
 * Fills the three dependency fields of an UnsyncedActivitiesSync from Dagger providers. On each
 * injectMembers call every provider is asked for a value again, so sharing between callers is
 * decided by the provider bindings. The order is query store, API loader, then writable store.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

public final class UnsyncedActivitiesSyncMembersInjector implements MembersInjector<UnsyncedActivitiesSync> {

    private final Provider<ActivityInstanceQuery> localStoreProvider;

    private final Provider<ActivityLoader> apiServiceProvider;

    private final Provider<ActivityInstanceStore> activityRepositoryProvider;

    /**
     * These asserts only check for null providers when the JVM has assertions enabled.
     */
    public UnsyncedActivitiesSyncMembersInjector(Provider<ActivityInstanceQuery> localStoreProvider, Provider<ActivityLoader> apiServiceProvider, Provider<ActivityInstanceStore> activityRepositoryProvider) {
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
    }

    /**
     * Rejects a null target with a NullPointerException before touching any field.
     */
    @Override
    public void injectMembers(final UnsyncedActivitiesSync instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns package-private fields directly, which works because both classes share a
        // package.
        instance.localStore = localStoreProvider.get();
        instance.apiService = apiServiceProvider.get();
        instance.activityRepository = activityRepositoryProvider.get();
    }

    /**
     * Equivalent to the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<UnsyncedActivitiesSync> create(Provider<ActivityInstanceQuery> localStoreProvider, Provider<ActivityLoader> apiServiceProvider, Provider<ActivityInstanceStore> activityRepositoryProvider) {
        return new UnsyncedActivitiesSyncMembersInjector(localStoreProvider, apiServiceProvider, activityRepositoryProvider);
    }
}
