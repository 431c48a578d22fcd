package velrato.android.virtuagym.structure.presentation.widget.fab;

/**
 * Each call builds a new controller and injects it, so brand is set before the caller gets it.
 */
public final class SearchFabControllerFactory implements b.a.a_2<SearchFabController> {
    private final b.a_2<SearchFabController> injector;

    public SearchFabControllerFactory(b.a_2<SearchFabController> injector) {
        assert injector != null;
        this.injector = injector;
    }

    @Override public SearchFabController a() {
        SearchFabController controller = new SearchFabController();
        injector.a(controller);
        return controller;
    }

    public static b.a.a_2<SearchFabController> create(b.a_2<SearchFabController> injector) {
        return new SearchFabControllerFactory(injector);
    }
}
