package velrato.android.virtuagym.di.module;

import android.support.v4.app.FragmentActivity;

import b.a.a_2;

public final class ActivityFactory implements a_2<FragmentActivity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FragmentActivity a() {
        return provideActivity();
    }

    /**
     * Throws NullPointerException if the module holds a null activity, so the error shows up here
     * and not later where the activity is used.
     */
    public FragmentActivity provideActivity() {
        FragmentActivity result = module.provideActivity();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static a_2<FragmentActivity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }
}
