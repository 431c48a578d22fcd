package velrato.android.virtuagym.structure.domain.deeplink;

/**
 * Each get() call builds a new FragmentNavigator for the activity from activityProvider.get(); nothing
 * is cached.
 */
public final class FragmentNavigatorFactory implements dagger.internal.Factory<velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator> {
    private final javax.inject.Provider<android.support.v4.app.FragmentActivity> activityProvider;

    public FragmentNavigatorFactory(javax.inject.Provider<android.support.v4.app.FragmentActivity> activityProvider) {
        // This check only runs with assertions enabled. Otherwise a null provider fails in get().
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator get() {
        return new velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator(activityProvider.get());
    }

    public static dagger.internal.Factory<velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator> create(javax.inject.Provider<android.support.v4.app.FragmentActivity> activityProvider) {
        return new velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigatorFactory(activityProvider);
    }
}
