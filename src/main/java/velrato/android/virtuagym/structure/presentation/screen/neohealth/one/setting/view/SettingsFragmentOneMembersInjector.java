package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view;

import android.support.v4.app.Fragment;

import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter.SettingsFragmentPresenter;

/**
 * Sets the presenter field on a SettingsFragmentOne.
 */
public final class SettingsFragmentOneMembersInjector implements b.a_2<SettingsFragmentOne> {
  private final b.a_2<Fragment> fragmentInjector;
  private final c.a.a_2<SettingsFragmentPresenter> presenterProvider;

  public SettingsFragmentOneMembersInjector(
      b.a_2<Fragment> fragmentInjector,
      c.a.a_2<SettingsFragmentPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null passes through until it
    // is first used.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(SettingsFragmentOne instance) {
    // A null instance is always rejected, even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment-level injection runs before the presenter is assigned.
    fragmentInjector.a(instance);
    instance.presenter = presenterProvider.a();
  }

  public static b.a_2<SettingsFragmentOne> create(
      b.a_2<Fragment> fragmentInjector,
      c.a.a_2<SettingsFragmentPresenter> presenterProvider) {
    return new SettingsFragmentOneMembersInjector(fragmentInjector, presenterProvider);
  }
}
