package velrato.android.common.structure.domain.model.club.customhomescreen;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Provider which creates and injects {@link CustomHomeScreenSettingsMapper} instances.
 */
public final class CustomHomeScreenSettingsProvider implements Factory<CustomHomeScreenSettingsMapper> {
    private final MembersInjector<CustomHomeScreenSettingsMapper> membersInjector;

    /**
     * The assert runs only when assertions are enabled. Otherwise a null injector is stored and
     * fails on the first call to get().
     */
    public CustomHomeScreenSettingsProvider(MembersInjector<CustomHomeScreenSettingsMapper> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public CustomHomeScreenSettingsMapper get() {
        // Each call builds a new mapper and hands it to membersInjector before returning it.
        CustomHomeScreenSettingsMapper instance = new CustomHomeScreenSettingsMapper();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CustomHomeScreenSettingsMapper> provide(MembersInjector<CustomHomeScreenSettingsMapper> membersInjector) {
        return new CustomHomeScreenSettingsProvider(membersInjector);
    }
}
