/*
 * Fills the three dependency fields of a DeletedActivitiesSync from Dagger providers. Each
 * injectMembers call asks every provider for a value again, so whether the sync shares objects
 * with other code depends on how those providers are bound. Fields are written in a fixed order:
 * query store, API loader, then writable store.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

public final class DeletedActivitiesSyncMembersInjector implements MembersInjector<DeletedActivitiesSync> {

    private final Provider<ActivityInstanceQuery> localStoreProvider;

    private final Provider<ActivityLoader> apiServiceProvider;

    private final Provider<ActivityInstanceStore> activityRepositoryProvider;

    /**
     * The null checks are Java asserts, so they take effect only when the JVM runs with assertions
     * enabled.
     */
    public DeletedActivitiesSyncMembersInjector(Provider<ActivityInstanceQuery> localStoreProvider, Provider<ActivityLoader> apiServiceProvider, Provider<ActivityInstanceStore> activityRepositoryProvider) {
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
    }

    /**
     * A null target fails at once with an explicit message rather than on the first field write.
     */
    @Override
    public void injectMembers(final DeletedActivitiesSync instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Overwrites any value already in the field, so injecting twice replaces all three
        // dependencies.
        instance.localStore = localStoreProvider.get();
        instance.apiService = apiServiceProvider.get();
        instance.activityRepository = activityRepositoryProvider.get();
    }

    /**
     * Same result as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<DeletedActivitiesSync> create(Provider<ActivityInstanceQuery> localStoreProvider, Provider<ActivityLoader> apiServiceProvider, Provider<ActivityInstanceStore> activityRepositoryProvider) {
        return new DeletedActivitiesSyncMembersInjector(localStoreProvider, apiServiceProvider, activityRepositoryProvider);
    }
}
