/*
 * Supplies the FragmentActivity held by an ActivityModule from this package on each get, and
 * rejects a null activity with a NullPointerException.
 */
package velrato.android.virtuagym.di.module;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<FragmentActivity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        // The assert only runs when assertions are enabled; otherwise a null module surfaces at
        // the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        return provideActivity();
    }

    public FragmentActivity provideActivity() {
        FragmentActivity result = module.provideActivity();
        // A module built with a null activity fails here, not later at the point of use.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<FragmentActivity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }
}
