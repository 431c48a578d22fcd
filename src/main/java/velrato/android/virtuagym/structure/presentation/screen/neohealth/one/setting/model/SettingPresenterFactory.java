/*
 * Builds SettingPresenter objects for Dagger. Every get() creates a new presenter with the
 * no-argument constructor, then the members injector fills its package-private fields, so no
 * instance is shared between calls.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  @Override
  public SettingPresenter get()  {
    return newPresenter();
  }

  public SettingPresenterFactory(MembersInjector<SettingPresenter> membersInjector) {  
    // The assert only checks when assertions are enabled. Otherwise a null injector is stored and
    // fails with NullPointerException in newPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public SettingPresenter newPresenter() {
    SettingPresenter result = new SettingPresenter();
    membersInjector.injectMembers(result);
    return result;
  }

  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector) {
    return new SettingPresenterFactory(membersInjector);
  }
}
