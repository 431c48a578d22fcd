/*
 * Injects a SettingsFragmentOne by first running the injector for the Fragment base class and then
 * assigning presenter from the provider. create is the static entry point, and the provider is
 * asked again on every injectMembers call.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter.SettingsFragmentPresenter;

public final class SettingsFragmentOneMembersInjector implements MembersInjector<SettingsFragmentOne> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<SettingsFragmentPresenter> presenterProvider;

  public SettingsFragmentOneMembersInjector(
      MembersInjector<Fragment> fragmentInjector,
      Provider<SettingsFragmentPresenter> presenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument surfaces later,
    // when injectMembers uses it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsFragmentOne instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field.
    fragmentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SettingsFragmentOne> create(
      MembersInjector<Fragment> fragmentInjector,
      Provider<SettingsFragmentPresenter> presenterProvider) {
    return new SettingsFragmentOneMembersInjector(fragmentInjector, presenterProvider);
  }
}
