package velrato.android.virtuagym.structure.presentation.screen.webpage.register;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageActivity;

@SuppressWarnings("unused")
public final class WebPageRegisterActivityMembersInjector implements b.a_2<WebPageRegisterActivity> {
  private final b.a_2<WebPageActivity> activityMembersInjector;
  private final c.a.a_2<PrimaryColor> primaryColorProvider;

  /**
   * Both providers are required. The asserts check this only when assertions are enabled.
   */
  public WebPageRegisterActivityMembersInjector(b.a_2<WebPageActivity> activityMembersInjector, c.a.a_2<PrimaryColor> primaryColorProvider) {
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void a(WebPageRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The WebPageActivity injector runs first so presenter is set. Then primaryColor is set, which
    // onClose reads for the dialog color.
    activityMembersInjector.a(instance);
    instance.primaryColor = primaryColorProvider.a();
  }

  public static b.a_2<WebPageRegisterActivity> create(b.a_2<WebPageActivity> activityMembersInjector, c.a.a_2<PrimaryColor> primaryColorProvider) {
    return new WebPageRegisterActivityMembersInjector(activityMembersInjector, primaryColorProvider);
  }
}
