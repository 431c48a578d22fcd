/*
 * Fills in AccessActivity's injected fields for the dependency graph. It holds the base class's
 * injector and one provider each for the presenter and the Facebook callback manager.
 * injectMembers runs BaseActivity's injection first and then asks each provider for a fresh value.
 * Whether the same instance comes back each time depends on how each provider is scoped.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.view;

import com.facebook.CallbackManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.virtuagym.structure.presentation.screen.access.presenter.AccessPresenter;

public final class AccessActivityMembersInjector implements MembersInjector<AccessActivity> {
  private final MembersInjector<BaseActivity> activityInjector;
  private final Provider<AccessPresenter> presenterProvider;
  private final Provider<CallbackManager> callbackManagerProvider;

  public AccessActivityMembersInjector(
      MembersInjector<BaseActivity> activityInjector,
      Provider<AccessPresenter> presenterProvider, Provider<CallbackManager> callbackManagerProvider) {  
    // These checks run only when assertions are enabled. Without them, a null is accepted here and
    // shows up only when injectMembers runs.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  @Override
  public void injectMembers(AccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members are set before this class's own fields.
    activityInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.callbackManager = callbackManagerProvider.get();
  }

  public static MembersInjector<AccessActivity> create(
      MembersInjector<BaseActivity> activityInjector,
      Provider<AccessPresenter> presenterProvider, Provider<CallbackManager> callbackManagerProvider) {  
    return new AccessActivityMembersInjector(activityInjector, presenterProvider, callbackManagerProvider);
  }
}
