package velrato.android.virtuagym.structure.presentation.screen.webpage.base.view;

import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter.WebPagePresenter;

@SuppressWarnings("unused")
public final class WebPageActivityMembersInjector implements b.a_2<WebPageActivity> {
  private final b.a_2<BaseActivity> activityMembersInjector;
  private final c.a.a_2<WebPagePresenter> presenterProvider;

  public WebPageActivityMembersInjector(b.a_2<BaseActivity> activityMembersInjector, c.a.a_2<WebPagePresenter> presenterProvider) {
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(WebPageActivity instance) {
    // A null activity fails here, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity injection runs first so inherited fields are set. Then presenter is filled,
    // which onCreate uses right after injection.
    activityMembersInjector.a(instance);
    instance.presenter = presenterProvider.a();
  }

  public static b.a_2<WebPageActivity> create(b.a_2<BaseActivity> activityMembersInjector, c.a.a_2<WebPagePresenter> presenterProvider) {
    return new WebPageActivityMembersInjector(activityMembersInjector, presenterProvider);
  }
}
