package velrato.android.common.structure.domain.model.club.navigationitem;

import dagger.internal.Factory;

/**
 * Enum singleton without fields. get() and create() still return a new mapper on every call.
 */
public enum NavigationItemProvider implements Factory<NavigationItemMapper>  {
    INSTANCE;

    @Override
    public NavigationItemMapper get() {
        return create();
    }

    public NavigationItemMapper create() {
        return new NavigationItemMapper();
    }

    public static Factory<NavigationItemMapper> provide() {
        return INSTANCE;
    }
}
