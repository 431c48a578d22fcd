package velrato.android.common.structure.domain.api.activity.response;

public final class ActivityApiResponseProvider implements b.a.a_2 {
    private final b.a_2<ActivityApiResponseClassProvider> injector;

    public ActivityApiResponseProvider(b.a_2<ActivityApiResponseClassProvider> injector) {
        assert injector != null;
        this.injector = injector;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Every call creates a new instance and passes it to the injector before returning it. Nothing
     * is cached, so no two callers share an instance.
     */
    public ActivityApiResponseClassProvider get() {
        ActivityApiResponseClassProvider instance = new ActivityApiResponseClassProvider();
        injector.a(instance);
        return instance;
    }

    public static b.a.a_2<ActivityApiResponseClassProvider> create(b.a_2<ActivityApiResponseClassProvider> injector) {
        return new ActivityApiResponseProvider(injector);
    }
}
