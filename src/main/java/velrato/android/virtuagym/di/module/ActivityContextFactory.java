package velrato.android.virtuagym.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class ActivityContextFactory implements Factory<Context> {
    private final ActivityModule module;

    public ActivityContextFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    /**
     * The module's activity as a Context; a null activity fails here and not where it is used.
     */
    public Context provideContext() {
        Context result = module.provideContext();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ActivityContextFactory(module);
    }
}
