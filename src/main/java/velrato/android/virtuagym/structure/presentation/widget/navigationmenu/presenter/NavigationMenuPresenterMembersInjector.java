/*
 * Fills a presenter's loader field. injectMembers rejects a null presenter with
 * NullPointerException, then asks the provider for a MenuItemsLoader and assigns it directly to
 * the package-private field. The provider is queried once per injection, so whether presenters
 * share one loader is up to the provider.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.MenuItemsLoader;

public final class NavigationMenuPresenterMembersInjector implements MembersInjector<NavigationMenuPresenter> {
    private final Provider<MenuItemsLoader> interactorProvider;

    public NavigationMenuPresenterMembersInjector(Provider<MenuItemsLoader> interactorProvider) {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public void injectMembers(NavigationMenuPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This runs after the presenter's constructor, which is why the target field cannot be
        // final.
        instance.interactor = interactorProvider.get();
    }

    public static MembersInjector<NavigationMenuPresenter> create(Provider<MenuItemsLoader> interactorProvider) {
        return new NavigationMenuPresenterMembersInjector(interactorProvider);
    }
}
