/*
 * Builds DevSettingsPresenter instances. Each get creates a new presenter and runs the supplied
 * members injector on it, so the presenter returned already has its members injected.
 */
package velrato.android.common.structure.presentation.screen.devsettings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DevSettingsPresenterFactory implements Factory<DevSettingsPresenter> {
  private final MembersInjector<DevSettingsPresenter> membersInjector;

  @Override
  public DevSettingsPresenter get() {
    return createPresenter();
  }

  public DevSettingsPresenterFactory(MembersInjector<DevSettingsPresenter> membersInjector) {
    // The check runs only with assertions enabled; otherwise a null injector fails later, in
    // createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public DevSettingsPresenter createPresenter() {
    DevSettingsPresenter result = new DevSettingsPresenter();
    membersInjector.injectMembers(result);
    return result;
  }

  public static Factory<DevSettingsPresenter> create(MembersInjector<DevSettingsPresenter> membersInjector) {
    return new DevSettingsPresenterFactory(membersInjector);
  }
}
