/*
 * Sets settingsMapper on an existing CustomHomeScreenQuery from a provider. The query has no
 * injected superclass, so unlike the task injectors there is no supertype injector to run first.
 */
package velrato.android.common.structure.domain.homescreen;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;

public final class CustomHomeScreenQueryMembersInjector implements MembersInjector<CustomHomeScreenQuery> {
    private final Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider;

    public CustomHomeScreenQueryMembersInjector(
            Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider) {
        // Only enforced when Java assertions are enabled.
        assert settingsMapperProvider != null;
        this.settingsMapperProvider = settingsMapperProvider;
    }

    @Override
    public void injectMembers(CustomHomeScreenQuery instance) {
        // Rejects a null target with an explicit NullPointerException before any field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called on every injection; reuse of the mapper depends on how the
        // provider is scoped.
        instance.settingsMapper = settingsMapperProvider.get();
    }

    public static MembersInjector<CustomHomeScreenQuery> create(
            Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider) {
        return new CustomHomeScreenQueryMembersInjector(settingsMapperProvider);
    }
}
