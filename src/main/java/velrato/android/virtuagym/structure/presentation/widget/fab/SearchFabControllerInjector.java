package velrato.android.virtuagym.structure.presentation.widget.fab;

import velrato.android.common.structure.domain.branding.Message2;

/**
 * Sets SearchFabController.brand from brandProvider. A null instance throws NullPointerException.
 */
public final class SearchFabControllerInjector implements b.a_2<SearchFabController> {
    private final c.a.a_2<Message2> brandProvider;

    public SearchFabControllerInjector(c.a.a_2<Message2> brandProvider) {
        assert brandProvider != null;
        this.brandProvider = brandProvider;
    }

    @Override public void a(SearchFabController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.brand = brandProvider.a();
    }

    public static b.a_2<SearchFabController> create(c.a.a_2<Message2> brandProvider) {
        return new SearchFabControllerInjector(brandProvider);
    }
}
