package velrato.android.common.structure.presentation.widget.rateapp;

/**
 * Builds a new RateAppManager on every call. The injector fills its fields before it is returned.
 */
public final class RateAppManagerProvider implements b.a.a_2 {
    private final b.a_2<RateAppManager> injector;

    public Object a() {
        return createManager();
    }

    public RateAppManagerProvider(b.a_2<RateAppManager> injector) {
        assert injector != null;
        this.injector = injector;
    }

    public RateAppManager createManager() {
        RateAppManager manager = new RateAppManager();
        injector.a(manager);
        return manager;
    }

    public static b.a.a_2<RateAppManager> provide(b.a_2<RateAppManager> injector) {
        return new RateAppManagerProvider(injector);
    }
}
