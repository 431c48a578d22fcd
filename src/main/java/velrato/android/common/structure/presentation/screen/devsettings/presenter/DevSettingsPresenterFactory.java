package velrato.android.common.structure.presentation.screen.devsettings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Every get() builds a new presenter and injects its settings before returning it.
 */
public final class DevSettingsPresenterFactory implements Factory<DevSettingsPresenter> {
  private final MembersInjector<DevSettingsPresenter> presenterProvider;

  @Override
  public DevSettingsPresenter get() {
    return createPresenter();
  }

  public DevSettingsPresenterFactory(MembersInjector<DevSettingsPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public DevSettingsPresenter createPresenter() {
    DevSettingsPresenter result = new DevSettingsPresenter();
    presenterProvider.injectMembers(result);
    return result;
  }

  public static Factory<DevSettingsPresenter> create(MembersInjector<DevSettingsPresenter> presenterProvider) {
    return new DevSettingsPresenterFactory(presenterProvider);
  }
}
