package velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter;

@SuppressWarnings("unused")
public final class WebPagePresenterFactory implements b.a.a_2 {
  private final b.a_2<WebPagePresenter> membersInjector;

  @Override
  public Object a() {
      return createPresenter();
  }

  public WebPagePresenterFactory(b.a_2<WebPagePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call builds a new presenter and fills its injected fields before returning it, so callers
   * never get an uninjected instance.
   */
  public WebPagePresenter createPresenter() {
    WebPagePresenter instance = new WebPagePresenter();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<WebPagePresenter> create(b.a_2<WebPagePresenter> membersInjector) {
    return new WebPagePresenterFactory(membersInjector);
  }
}
