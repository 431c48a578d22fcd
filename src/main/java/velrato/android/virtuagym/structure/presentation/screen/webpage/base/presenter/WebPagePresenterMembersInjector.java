package velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter;

import velrato.android.common.structure.domain.branding.PrimaryColor;

@SuppressWarnings("unused")
public final class WebPagePresenterMembersInjector implements b.a_2<WebPagePresenter> {
  private final c.a.a_2<PrimaryColor> primaryColorProvider;

  public WebPagePresenterMembersInjector(c.a.a_2<PrimaryColor> primaryColorProvider) {
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void a(WebPagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection. Only primaryColor is set here; the view stays
    // unset until attachView.
    instance.primaryColor = primaryColorProvider.a();
  }

  public static b.a_2<WebPagePresenter> create(c.a.a_2<PrimaryColor> primaryColorProvider) {
    return new WebPagePresenterMembersInjector(primaryColorProvider);
  }
}
