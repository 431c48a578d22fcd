/*
 * Builds WebPagePresenter instances for dependency injection. get and createPresenter both
 * construct a new presenter on each call, and the members injector then fills its fields. A caller
 * that wants one shared presenter must hold on to the result.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter;

@SuppressWarnings("unused")
public final class WebPagePresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<WebPagePresenter> membersInjector;

  @Override
  public Object get() {
      return createPresenter();
  }

  public WebPagePresenterFactory(dagger.MembersInjector<WebPagePresenter> membersInjector) {
    // The assert runs only when Java assertions are enabled, so a null injector can otherwise slip
    // through and fail later in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public WebPagePresenter createPresenter() {
    WebPagePresenter instance = new WebPagePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<WebPagePresenter> create(dagger.MembersInjector<WebPagePresenter> membersInjector) {
    return new WebPagePresenterFactory(membersInjector);
  }
}
