/*
 * Supplies AccessTransition instances by asking an AccessModule on every get call. A null result
 * from the module is turned into an immediate NullPointerException.
 */
package velrato.android.virtuagym.di.module;

import dagger.internal.Factory;

import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessTransition;

public final class AccessViewFactory implements Factory<AccessTransition> {
    private final AccessModule module;

    public AccessViewFactory(AccessModule module) {
        // The assert only runs when assertions are enabled. Otherwise a null module is stored and
        // fails on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public AccessTransition get() {
        return provideView();
    }

    public AccessTransition provideView() {
        AccessTransition result = module.createView();
        // A null view is rejected here, so callers of get never receive null.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<AccessTransition> create(AccessModule module) {
        return new AccessViewFactory(module);
    }
}
