/*
 * Builds a SettingsModel on each get call by constructing it with the no-arg constructor and then
 * running the members injector, so every call returns a new model with its fields already set.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SettingsModelProvider implements Factory<SettingsModel> {
  private final MembersInjector<SettingsModel> membersInjector;

  public SettingsModelProvider(MembersInjector<SettingsModel> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SettingsModel get() {
    SettingsModel instance = new SettingsModel();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingsModel> create(MembersInjector<SettingsModel> membersInjector) {
    return new SettingsModelProvider(membersInjector);
  }
}
