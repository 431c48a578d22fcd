/*
 * Fills the three dependency fields of an UpdatedActivitiesSync from Dagger providers. Every
 * injectMembers call asks each provider for a value again, so object sharing depends on the
 * provider bindings. The order is query store, API loader, then writable store.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

public final class UpdatedActivitiesSyncMembersInjector implements MembersInjector<UpdatedActivitiesSync> {

    private final Provider<ActivityInstanceQuery> localStoreProvider;

    private final Provider<ActivityLoader> apiServiceProvider;

    private final Provider<ActivityInstanceStore> activityRepositoryProvider;

    /**
     * The asserts reject null providers only when assertions are enabled at runtime.
     */
    public UpdatedActivitiesSyncMembersInjector(Provider<ActivityInstanceQuery> localStoreProvider, Provider<ActivityLoader> apiServiceProvider, Provider<ActivityInstanceStore> activityRepositoryProvider) {
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
    }

    /**
     * A null target fails immediately with an explicit NullPointerException message.
     */
    @Override
    public void injectMembers(final UpdatedActivitiesSync instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Injecting the same instance again replaces all three fields.
        instance.localStore = localStoreProvider.get();
        instance.apiService = apiServiceProvider.get();
        instance.activityRepository = activityRepositoryProvider.get();
    }

    /**
     * Equivalent to the constructor, typed as MembersInjector.
     */
    public static MembersInjector<UpdatedActivitiesSync> create(Provider<ActivityInstanceQuery> localStoreProvider, Provider<ActivityLoader> apiServiceProvider, Provider<ActivityInstanceStore> activityRepositoryProvider) {
        return new UpdatedActivitiesSyncMembersInjector(localStoreProvider, apiServiceProvider, activityRepositoryProvider);
    }
}
