package velrato.android.common.structure.domain.model.club.navigationitem;

/**
 * Enum singleton without fields. a() and create() still return a new mapper on every call.
 */
public enum NavigationItemProvider implements b.a.a_2<NavigationItemMapper>  {
    INSTANCE;

    @Override
    public NavigationItemMapper a() {
        return create();
    }

    public NavigationItemMapper create() {
        return new NavigationItemMapper();
    }

    public static b.a.a_2<NavigationItemMapper> provide() {
        return INSTANCE;
    }
}
