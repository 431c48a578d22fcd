/*
 * Sets the forceInsertApi and forceInsertStore fields of a ForceInsertSync from two Dagger
 * providers. Every injectMembers call asks each provider for a value again.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

public final class SyncTaskMembersInjector implements MembersInjector<ForceInsertSync> {
    /**
     * Supplies the forceInsertApi field.
     */
    private final Provider<ActivityLoader> activityProvider;

    /**
     * Supplies the forceInsertStore field.
     */
    private final Provider<ActivityInstanceStore> repositoryProvider;

    /**
     * The asserts reject null providers only when assertions are enabled.
     */
    public SyncTaskMembersInjector(Provider<ActivityLoader> activityProvider, Provider<ActivityInstanceStore> repositoryProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Throws NullPointerException for a null target. Otherwise it writes the API field first, then
     * the store field.
     */
    @Override
    public void injectMembers(final ForceInsertSync instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.forceInsertApi = activityProvider.get();
        instance.forceInsertStore = repositoryProvider.get();
    }

    /**
     * Same result as the constructor, typed as MembersInjector.
     */
    public static MembersInjector<ForceInsertSync> create(Provider<ActivityLoader> activityProvider, Provider<ActivityInstanceStore> repositoryProvider) {
        return new SyncTaskMembersInjector(activityProvider, repositoryProvider);
    }
}
