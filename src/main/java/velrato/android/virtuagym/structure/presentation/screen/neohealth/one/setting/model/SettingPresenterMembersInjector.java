/*
 * Fills SettingPresenter's four dependency fields from Providers. The constructor stores one
 * provider per field; its asserts check for null only when assertions are enabled. injectMembers
 * rejects a null target and then calls each provider's get() once per injection, assigning the
 * results in declaration order. The static create method wraps the constructor so generated
 * factory code can obtain the injector without naming it.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.model;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneController;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;

import javax.inject.Provider;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  /**
   * Each provider matches exactly one package-private field of SettingPresenter; the field names
   * here mirror the target fields.
   */
  private final Provider<NeoHealthOneConnection> settingsProvider;
  private final Provider<NeoHealthOneController> deviceProvider;
  private final Provider<BluetoothHelper> bluetoothHelperProvider;
  private final Provider<ProfilePreferences> userProfileProvider;

  public SettingPresenterMembersInjector(Provider<NeoHealthOneConnection> settingsProvider, Provider<NeoHealthOneController> deviceProvider, Provider<BluetoothHelper> bluetoothHelperProvider, Provider<ProfilePreferences> userProfileProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert bluetoothHelperProvider != null;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public void injectMembers(SettingPresenter instance) {  
    // Rejects a null target with an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in order. If a later get() throws, the fields set before it stay assigned
    // and the rest remain null.
    instance.settings = settingsProvider.get();
    instance.device = deviceProvider.get();
    instance.bluetoothHelper = bluetoothHelperProvider.get();
    instance.userProfile = userProfileProvider.get();
  }

  /**
   * Equivalent to calling the constructor, with the same null assertions on the four providers.
   */
  public static MembersInjector<SettingPresenter> create(Provider<NeoHealthOneConnection> settingsProvider, Provider<NeoHealthOneController> deviceProvider, Provider<BluetoothHelper> bluetoothHelperProvider, Provider<ProfilePreferences> userProfileProvider) {
    return new SettingPresenterMembersInjector(settingsProvider, deviceProvider, bluetoothHelperProvider, userProfileProvider);
  }
}
