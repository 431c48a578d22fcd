/*
 * Fills a `DevSettingsActivity` for dependency injection. It first lets the `BaseActivity`
 * injector set the inherited members, then stores a presenter from its provider in the activity's
 * `presenter` field. `create` is a factory over the same two collaborators as the constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.devsettings;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.screen.devsettings.presenter.DevSettingsPresenter;

public final class DevSettingsActivityMembersInjector implements MembersInjector<DevSettingsActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<DevSettingsPresenter> presenterProvider;

  public DevSettingsActivityMembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<DevSettingsPresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // surfaces later in `injectMembers`.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(DevSettingsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass field, so base-class state is in place
    // first.
    parentInjector.injectMembers(instance);
    // A fresh call to the provider is made on every injection; whether it hands back a new or a
    // shared presenter depends on that provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DevSettingsActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<DevSettingsPresenter> presenterProvider) {  
    return new DevSettingsActivityMembersInjector(parentInjector, presenterProvider);
  }
}
