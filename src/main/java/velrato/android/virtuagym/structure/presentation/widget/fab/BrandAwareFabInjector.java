package velrato.android.virtuagym.structure.presentation.widget.fab;

import android.support.design.widget.FloatingActionButton;

import velrato.android.common.structure.domain.branding.Message2;

/**
 * Fills BrandAwareFab's injected field after running the base injector.
 */
public final class BrandAwareFabInjector implements b.a_2<BrandAwareFab> {
    private final b.a_2<FloatingActionButton> baseInjector;
    private final c.a.a_2<Message2> brandProvider;

    public BrandAwareFabInjector(b.a_2<FloatingActionButton> baseInjector,
                                 c.a.a_2<Message2> brandProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
    }

    /**
     * Throws on a null instance. The base injector runs first, then brand is set from
     * brandProvider.
     */
    @Override public void a(BrandAwareFab instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.a(instance);
        instance.brand = brandProvider.a();
    }

    public static b.a_2<BrandAwareFab> create(b.a_2<FloatingActionButton> baseInjector, c.a.a_2<Message2> brandProvider) {
        return new BrandAwareFabInjector(baseInjector, brandProvider);
    }
}
