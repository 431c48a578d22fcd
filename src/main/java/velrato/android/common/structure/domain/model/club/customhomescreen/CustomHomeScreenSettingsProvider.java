package velrato.android.common.structure.domain.model.club.customhomescreen;

/**
 * Provider which creates and injects {@link CustomHomeScreenSettingsMapper} instances.
 */
public final class CustomHomeScreenSettingsProvider implements b.a.a_2<CustomHomeScreenSettingsMapper> {
    private final b.a_2<CustomHomeScreenSettingsMapper> membersInjector;

    /**
     * The assert runs only when assertions are enabled. Otherwise a null injector is stored and
     * fails on the first call to a().
     */
    public CustomHomeScreenSettingsProvider(b.a_2<CustomHomeScreenSettingsMapper> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CustomHomeScreenSettingsMapper a() {
        // Each call builds a new mapper and hands it to membersInjector before returning it.
        CustomHomeScreenSettingsMapper instance = new CustomHomeScreenSettingsMapper();
        membersInjector.a(instance);
        return instance;
    }

    public static b.a.a_2<CustomHomeScreenSettingsMapper> provide(b.a_2<CustomHomeScreenSettingsMapper> membersInjector) {
        return new CustomHomeScreenSettingsProvider(membersInjector);
    }
}
