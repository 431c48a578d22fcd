package velrato.android.common.structure.injection;

import velrato.android.common.structure.injection.component.ApplicationComponent;

/**
 * Holds the application component that the Application class builds in onCreate. Every getter
 * returns that same component, or null before it is set.
 */
public class AppComponentProvider {

    private static ApplicationComponent component;

    public static void setComponent(ApplicationComponent applicationComponent) {
        component = applicationComponent;
    }

    public static ApplicationComponent getComponent() {
        return component;
    }

    public static ApplicationComponent get() {
        return component;
    }

    public static ApplicationComponent getAppComponent() {
        return component;
    }

    public static ApplicationComponent getApplicationComponent() {
        return component;
    }

    public static ApplicationComponent getInstance() {
        return component;
    }
}
