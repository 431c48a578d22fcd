/*
 * Members injector that sets SearchFabController's brand from a provider, asking the provider
 * again on each injection; a null instance is rejected with a NullPointerException.
 */
package velrato.android.virtuagym.structure.presentation.widget.fab;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.AccentColor;

public final class SearchFabControllerInjector implements MembersInjector<SearchFabController> {
    private final Provider<AccentColor> brandProvider;

    public SearchFabControllerInjector(Provider<AccentColor> brandProvider) {
        // Checked only when assertions are enabled.
        assert brandProvider != null;
        this.brandProvider = brandProvider;
    }

    @Override public void injectMembers(SearchFabController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Brand is the only member; setSearchFabView later passes it to the view's applyColor.
        instance.brand = brandProvider.get();
    }

    public static MembersInjector<SearchFabController> create(Provider<AccentColor> brandProvider) {
        return new SearchFabControllerInjector(brandProvider);
    }
}
