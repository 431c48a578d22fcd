/*
 * Assigns a BrandAwareFab's brand color from a provider, after the FloatingActionButton members
 * injector has handled inherited members; create is a static shorthand for the constructor.
 */
package velrato.android.virtuagym.structure.presentation.widget.fab;

import android.support.design.widget.FloatingActionButton;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.AccentColor;

public final class BrandAwareFabInjector implements MembersInjector<BrandAwareFab> {
    private final MembersInjector<FloatingActionButton> baseInjector;
    private final Provider<AccentColor> brandProvider;

    public BrandAwareFabInjector(MembersInjector<FloatingActionButton> baseInjector,
                                 Provider<AccentColor> brandProvider) {
        // These asserts run only when assertions are enabled; without them a null argument is
        // stored and fails at the first injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
    }

    @Override public void injectMembers(BrandAwareFab instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members come first and brand last, and the provider is asked again on every call.
        baseInjector.injectMembers(instance);
        instance.brand = brandProvider.get();
    }

    public static MembersInjector<BrandAwareFab> create(MembersInjector<FloatingActionButton> baseInjector, Provider<AccentColor> brandProvider) {
        return new BrandAwareFabInjector(baseInjector, brandProvider);
    }
}
