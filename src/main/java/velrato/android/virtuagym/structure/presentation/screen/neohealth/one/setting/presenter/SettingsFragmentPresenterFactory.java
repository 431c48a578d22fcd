/*
 * Builds SettingsFragmentPresenter objects for Dagger. Every get() creates a new presenter and
 * runs the members injector on it, so each caller gets its own presenter with its own
 * SettingPresenter and dialog fields.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SettingsFragmentPresenterFactory implements Factory<SettingsFragmentPresenter> {
  private final MembersInjector<SettingsFragmentPresenter> membersInjector;

  @Override
  public SettingsFragmentPresenter get()  {
    return newPresenter();
  }

  public SettingsFragmentPresenterFactory(MembersInjector<SettingsFragmentPresenter> membersInjector) {  
    assert membersInjector != null;
    // The null check runs only when assertions are enabled; a null injector would otherwise fail
    // later in newPresenter.
    this.membersInjector = membersInjector;
  }

  public SettingsFragmentPresenter newPresenter() {
    SettingsFragmentPresenter result = new SettingsFragmentPresenter();
    membersInjector.injectMembers(result);
    return result;
  }

  public static Factory<SettingsFragmentPresenter> create(MembersInjector<SettingsFragmentPresenter> membersInjector) {
    return new SettingsFragmentPresenterFactory(membersInjector);
  }
}
