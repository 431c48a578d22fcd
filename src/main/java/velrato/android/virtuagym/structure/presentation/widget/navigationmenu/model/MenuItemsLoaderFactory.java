/*
 * Dagger factory that creates a fresh MenuItemsLoader on every get and runs the members injector
 * on it, so its four dependencies are set before any caller sees it.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

public final class MenuItemsLoaderFactory implements dagger.internal.Factory<MenuItemsLoader> {
    private final dagger.MembersInjector<MenuItemsLoader> injector;

    public MenuItemsLoaderFactory(dagger.MembersInjector<MenuItemsLoader> injector) {
        assert injector != null;
        this.injector = injector;
    }

    @Override public MenuItemsLoader get() {
        MenuItemsLoader loader = new MenuItemsLoader();
        injector.injectMembers(loader);
        return loader;
    }

    public static dagger.internal.Factory<MenuItemsLoader> create(dagger.MembersInjector<MenuItemsLoader> injector) {
        return new MenuItemsLoaderFactory(injector);
    }
}
