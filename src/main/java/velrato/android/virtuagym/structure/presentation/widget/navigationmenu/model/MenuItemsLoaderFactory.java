package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

/**
 * Each call builds a new MenuItemsLoader and runs the injector on it before returning it.
 */
public final class MenuItemsLoaderFactory implements b.a.a_2<MenuItemsLoader> {
    private final b.a_2<MenuItemsLoader> injector;

    public MenuItemsLoaderFactory(b.a_2<MenuItemsLoader> injector) {
        assert injector != null;
        this.injector = injector;
    }

    @Override public MenuItemsLoader a() {
        MenuItemsLoader loader = new MenuItemsLoader();
        injector.a(loader);
        return loader;
    }

    public static b.a.a_2<MenuItemsLoader> create(b.a_2<MenuItemsLoader> injector) {
        return new MenuItemsLoaderFactory(injector);
    }
}
