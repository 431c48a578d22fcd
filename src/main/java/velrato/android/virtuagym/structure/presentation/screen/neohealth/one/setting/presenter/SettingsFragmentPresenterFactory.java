package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates a new SettingsFragmentPresenter on every get call and injects its fields. attachView is
 * still required before use, because fragment stays null until then.
 */
public final class SettingsFragmentPresenterFactory implements Factory<SettingsFragmentPresenter> {
  private final MembersInjector<SettingsFragmentPresenter> presenterProvider;

  @Override
  public SettingsFragmentPresenter get()  {
    return newPresenter();
  }

  public SettingsFragmentPresenterFactory(MembersInjector<SettingsFragmentPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public SettingsFragmentPresenter newPresenter() {
    SettingsFragmentPresenter result = new SettingsFragmentPresenter();
    presenterProvider.injectMembers(result);
    return result;
  }

  public static Factory<SettingsFragmentPresenter> create(MembersInjector<SettingsFragmentPresenter> presenterProvider) {
    return new SettingsFragmentPresenterFactory(presenterProvider);
  }
}
