package velrato.android.virtuagym.ui;

public final class ExternalIntentsFactory implements dagger.internal.Factory<ExternalIntents> {

    private final dagger.MembersInjector<ExternalIntents> injector;

    public ExternalIntentsFactory(dagger.MembersInjector<ExternalIntents> injector) {
        assert injector != null;
        this.injector = injector;
    }

    /**
     * Each call builds a new instance and hands it to injector.injectMembers before returning it, so no
     * instance is shared between calls.
     */
    public ExternalIntents get() {
        ExternalIntents instance = new ExternalIntents();
        injector.injectMembers(instance);
        return instance;
    }

    public static dagger.internal.Factory<ExternalIntents> create(dagger.MembersInjector<ExternalIntents> injector) {
        return new ExternalIntentsFactory(injector);
    }
}
