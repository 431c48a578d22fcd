/*
 * Fills a SettingsModel's package-private profile and neoHealthConnection fields from two
 * providers. create only forwards to the constructor, whose asserts reject null providers only
 * when Java assertions are enabled.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import javax.inject.Provider;

public final class SettingsModelMembersInjector implements MembersInjector<SettingsModel> {
  private final Provider<ProfilePreferences> profileProvider;

  private final Provider<OnyxDevice> connectionProvider;

  public SettingsModelMembersInjector(
      Provider<ProfilePreferences> profileProvider,
      Provider<OnyxDevice> connectionProvider) {
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public void injectMembers(SettingsModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profile = profileProvider.get();
    instance.neoHealthConnection = connectionProvider.get();
  }

  public static MembersInjector<SettingsModel> create(
      Provider<ProfilePreferences> profileProvider,
      Provider<OnyxDevice> connectionProvider) {
    return new SettingsModelMembersInjector(profileProvider, connectionProvider);
  }
}
