/*
 * Builds presenters for Dagger. Each get creates a new NavigationMenuPresenter and has the held
 * members injector fill its fields, so a returned presenter already has its loader set.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NavigationMenuPresenterFactory implements Factory<NavigationMenuPresenter> {
    private final MembersInjector<NavigationMenuPresenter> membersInjector;

    public NavigationMenuPresenterFactory(MembersInjector<NavigationMenuPresenter> membersInjector) {
        // This check only runs when assertions are enabled; otherwise a null injector would
        // surface at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public NavigationMenuPresenter get() {
        NavigationMenuPresenter instance = new NavigationMenuPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<NavigationMenuPresenter> create(MembersInjector<NavigationMenuPresenter> membersInjector) {
        return new NavigationMenuPresenterFactory(membersInjector);
    }
}
