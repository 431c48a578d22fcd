/*
 * Creates a fresh SettingsPresenter on each get call and fills its fields through the members
 * injector before returning it; the view is still unset, so attachView must follow before the
 * presenter is used.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SettingsPresenterProvider implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  public SettingsPresenterProvider(MembersInjector<SettingsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SettingsPresenter get() {
    SettingsPresenter instance = new SettingsPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> membersInjector) {
    return new SettingsPresenterProvider(membersInjector);
  }
}
