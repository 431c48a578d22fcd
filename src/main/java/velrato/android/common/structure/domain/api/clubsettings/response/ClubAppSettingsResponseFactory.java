package velrato.android.common.structure.domain.api.clubsettings.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubAppSettingsResponseFactory implements Factory<ClubAppSettingsResponseType> {
  private final MembersInjector<ClubAppSettingsResponseType> provider;

  public ClubAppSettingsResponseFactory(MembersInjector<ClubAppSettingsResponseType> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call returns a new ClubAppSettingsResponseType after passing it to provider.
   */
  public ClubAppSettingsResponseType get() {
    ClubAppSettingsResponseType instance = new ClubAppSettingsResponseType();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubAppSettingsResponseType> create(MembersInjector<ClubAppSettingsResponseType> provider) {
    return new ClubAppSettingsResponseFactory(provider);
  }
}
