package velrato.android.virtuagym.di.module;

import b.a.a_2;

import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessTransition;

public final class AccessViewFactory implements a_2<AccessTransition> {
    private final AccessModule module;

    public AccessViewFactory(AccessModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AccessTransition a() {
        return provideView();
    }

    /**
     * Throws NullPointerException when the module returns null, so callers never receive null.
     */
    public AccessTransition provideView() {
        AccessTransition result = module.createView();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    /**
     * Returns a new factory bound to the given module, which must not be null.
     */
    public static a_2<AccessTransition> create(AccessModule module) {
        return new AccessViewFactory(module);
    }
}
