/*
 * Injects a WebPageRegisterActivity in two steps. It first delegates to the WebPageActivity
 * injector, which in turn fills BaseActivity fields and the presenter. It then sets primaryColor
 * from its own provider. Both providers are checked for null by assertions, and a null activity
 * throws.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.register;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageActivity;

@SuppressWarnings("unused")
public final class WebPageRegisterActivityMembersInjector implements MembersInjector<WebPageRegisterActivity> {
  private final MembersInjector<WebPageActivity> activityMembersInjector;
  private final Provider<PrimaryColor> primaryColorProvider;

  public WebPageRegisterActivityMembersInjector(MembersInjector<WebPageActivity> activityMembersInjector, Provider<PrimaryColor> primaryColorProvider) {
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(WebPageRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Without this delegation the inherited presenter would stay null and the inherited onCreate
    // would fail at attachView.
    activityMembersInjector.injectMembers(instance);
    instance.primaryColor = primaryColorProvider.get();
  }

  public static MembersInjector<WebPageRegisterActivity> create(MembersInjector<WebPageActivity> activityMembersInjector, Provider<PrimaryColor> primaryColorProvider) {
    return new WebPageRegisterActivityMembersInjector(activityMembersInjector, primaryColorProvider);
  }
}
