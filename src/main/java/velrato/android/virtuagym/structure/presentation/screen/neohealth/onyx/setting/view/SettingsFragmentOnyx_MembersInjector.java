/*
 * Fills the presenter field of a SettingsFragmentOnyx for Dagger, after first running whatever
 * injection applies to the Fragment supertype.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.presenter.SettingsPresenter;

public final class SettingsFragmentOnyx_MembersInjector implements MembersInjector<SettingsFragmentOnyx> {
  private final MembersInjector<Fragment> fragmentMembersInjector;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragmentOnyx_MembersInjector(MembersInjector<Fragment> fragmentMembersInjector,
      Provider<SettingsPresenter> presenterProvider) {    assert fragmentMembersInjector != null;
    // These asserts only run when assertions are enabled, so otherwise a null argument passes the
    // constructor and fails later during injection.
    this.fragmentMembersInjector = fragmentMembersInjector;    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsFragmentOnyx instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then the presenter; get() is called on every
    // injection, so whether two fragments share one presenter depends on the provider's scope.
    fragmentMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SettingsFragmentOnyx> create(MembersInjector<Fragment> fragmentMembersInjector,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragmentOnyx_MembersInjector(fragmentMembersInjector, presenterProvider);
  }
}
