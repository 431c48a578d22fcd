package velrato.android.common.structure.domain.api.activitydefinition.client;

public final class ActivityDefinitionApiProvider implements b.a.a_2 {
    private final b.a_2<ActivityDefinitionApi> injector;

    public ActivityDefinitionApiProvider(b.a_2<ActivityDefinitionApi> injector) {
        assert injector != null;
        this.injector = injector;
    }

    @Override
    public Object a() {
        return get();
    }

    /**
     * Every call creates a fresh ActivityDefinitionApi and passes it to the injector before
     * returning it. No instance is cached or shared.
     */
    public ActivityDefinitionApi get() {
        ActivityDefinitionApi instance = new ActivityDefinitionApi();
        injector.a(instance);
        return instance;
    }

    public static b.a.a_2<ActivityDefinitionApi> create(b.a_2<ActivityDefinitionApi> injector) {
        return new ActivityDefinitionApiProvider(injector);
    }
}
