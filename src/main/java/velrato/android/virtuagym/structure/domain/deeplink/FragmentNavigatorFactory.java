package velrato.android.virtuagym.structure.domain.deeplink;

/**
 * Each a() call builds a new FragmentNavigator for the activity from activityProvider.a(); nothing
 * is cached.
 */
public final class FragmentNavigatorFactory implements b.a.a_2<velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator> {
    private final c.a.a_2<android.support.v4.app.FragmentActivity> activityProvider;

    public FragmentNavigatorFactory(c.a.a_2<android.support.v4.app.FragmentActivity> activityProvider) {
        // This check only runs with assertions enabled. Otherwise a null provider fails in a().
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator a() {
        return new velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator(activityProvider.a());
    }

    public static b.a.a_2<velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator> create(c.a.a_2<android.support.v4.app.FragmentActivity> activityProvider) {
        return new velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigatorFactory(activityProvider);
    }
}
