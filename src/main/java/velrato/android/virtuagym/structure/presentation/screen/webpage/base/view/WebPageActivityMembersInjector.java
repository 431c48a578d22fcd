/*
 * Injects a WebPageActivity. It first runs the BaseActivity injector for inherited fields, then
 * sets presenter from its provider. The activity's injectDependencies reaches this through the
 * activity component.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.base.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter.WebPagePresenter;

@SuppressWarnings("unused")
public final class WebPageActivityMembersInjector implements MembersInjector<WebPageActivity> {
  private final MembersInjector<BaseActivity> activityMembersInjector;
  private final Provider<WebPagePresenter> presenterProvider;

  public WebPageActivityMembersInjector(MembersInjector<BaseActivity> activityMembersInjector, Provider<WebPagePresenter> presenterProvider) {
    // These asserts only take effect when assertions are enabled.
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WebPageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the injection order follows the class hierarchy from
    // the base class down.
    activityMembersInjector.injectMembers(instance);
    // Each injection takes whatever the provider returns. With WebPagePresenterFactory as
    // provider, that is a new presenter per activity.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WebPageActivity> create(MembersInjector<BaseActivity> activityMembersInjector, Provider<WebPagePresenter> presenterProvider) {
    return new WebPageActivityMembersInjector(activityMembersInjector, presenterProvider);
  }
}
