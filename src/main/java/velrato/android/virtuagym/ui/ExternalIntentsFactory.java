package velrato.android.virtuagym.ui;

public final class ExternalIntentsFactory implements b.a.a_2<ExternalIntents> {

    private final b.a_2<ExternalIntents> injector;

    public ExternalIntentsFactory(b.a_2<ExternalIntents> injector) {
        assert injector != null;
        this.injector = injector;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Each call builds a new instance and hands it to injector.a before returning it, so no
     * instance is shared between calls.
     */
    public ExternalIntents get() {
        ExternalIntents instance = new ExternalIntents();
        injector.a(instance);
        return instance;
    }

    public static b.a.a_2<ExternalIntents> create(b.a_2<ExternalIntents> injector) {
        return new ExternalIntentsFactory(injector);
    }
}
