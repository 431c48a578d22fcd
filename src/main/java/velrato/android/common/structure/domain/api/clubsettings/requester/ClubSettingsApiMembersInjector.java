/*
 * Fills the dependency fields of a ClubSettingsApi. The ApiExecutor fields are filled first
 * through the superclass injector, then settingsResponse and settingsMapper from their providers.
 * Each injectMembers call asks both providers again, so whether instances are shared depends on
 * how those providers are bound.
 */
package velrato.android.common.structure.domain.api.clubsettings.requester;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.clubsettings.response.ClubAppSettingsResponseType;
import velrato.android.common.structure.domain.model.club.appsettings.ClubAppSettingsMapper;

public final class ClubSettingsApiMembersInjector implements MembersInjector<ClubSettingsApi> {
  private final MembersInjector<ApiExecutor> superMembersInjector;
  private final Provider<ClubAppSettingsResponseType> settingsResponseProvider;
  private final Provider<ClubAppSettingsMapper> settingsMapperProvider;

  public ClubSettingsApiMembersInjector(MembersInjector<ApiExecutor> superMembersInjector, Provider<ClubAppSettingsResponseType> settingsResponseProvider, Provider<ClubAppSettingsMapper> settingsMapperProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert settingsResponseProvider != null;
    this.settingsResponseProvider = settingsResponseProvider;
    assert settingsMapperProvider != null;
    this.settingsMapperProvider = settingsMapperProvider;
  }

  @Override
  public void injectMembers(ClubSettingsApi instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are set before the subclass's own fields.
    superMembersInjector.injectMembers(instance);
    // Assigning directly works because both fields are package-private in ClubSettingsApi.
    instance.settingsResponse = settingsResponseProvider.get();
    instance.settingsMapper = settingsMapperProvider.get();
  }

  public static MembersInjector<ClubSettingsApi> create(MembersInjector<ApiExecutor> superMembersInjector, Provider<ClubAppSettingsResponseType> settingsResponseProvider, Provider<ClubAppSettingsMapper> settingsMapperProvider) {
    return new ClubSettingsApiMembersInjector(superMembersInjector, settingsResponseProvider, settingsMapperProvider);
  }
}
