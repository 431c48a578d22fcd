package velrato.android.common.structure.domain.sync.activities.injection;

import velrato.android.common.structure.domain.api.activity.loader.ActivityLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

/**
 * Fills apiService and activityRepository of a ForceInsertSync from the two providers held here.
 */
public final class SyncTaskMembersInjector implements b.a_2<ForceInsertSync> {
    private final c.a.a_2<ActivityLoader> activityProvider;

    private final c.a.a_2<ActivityInstanceStore> repositoryProvider;

    public SyncTaskMembersInjector(c.a.a_2<ActivityLoader> activityProvider, c.a.a_2<ActivityInstanceStore> repositoryProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null provider is
        // stored and fails only when first used.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void a(final ForceInsertSync instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are asked on every injection, so this class keeps no instance of its own.
        instance.apiService = activityProvider.a();
        instance.activityRepository = repositoryProvider.a();
    }

    public static b.a_2<ForceInsertSync> create(c.a.a_2<ActivityLoader> activityProvider, c.a.a_2<ActivityInstanceStore> repositoryProvider) {
        return new SyncTaskMembersInjector(activityProvider, repositoryProvider);
    }
}
