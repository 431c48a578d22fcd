/*
 * Dagger factory that builds a new SearchFabController on each get and fills its fields through
 * the members injector before returning it.
 */
package velrato.android.virtuagym.structure.presentation.widget.fab;

public final class SearchFabControllerFactory implements dagger.internal.Factory<SearchFabController> {
    private final dagger.MembersInjector<SearchFabController> injector;

    public SearchFabControllerFactory(dagger.MembersInjector<SearchFabController> injector) {
        assert injector != null;
        this.injector = injector;
    }

    @Override public SearchFabController get() {
        SearchFabController controller = new SearchFabController();
        // Injection runs before the controller is handed out, so brand is already set when callers
        // reach setSearchFabView.
        injector.injectMembers(controller);
        return controller;
    }

    public static dagger.internal.Factory<SearchFabController> create(dagger.MembersInjector<SearchFabController> injector) {
        return new SearchFabControllerFactory(injector);
    }
}
