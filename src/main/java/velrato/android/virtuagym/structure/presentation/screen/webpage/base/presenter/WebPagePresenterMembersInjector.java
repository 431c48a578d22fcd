/*
 * Fills the injectable field of an already constructed WebPagePresenter, namely primaryColor, from
 * a Provider. injectMembers asks the provider again on each call, so each presenter gets whatever
 * instance the provider returns at that moment.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.PrimaryColor;

@SuppressWarnings("unused")
public final class WebPagePresenterMembersInjector implements MembersInjector<WebPagePresenter> {
  private final Provider<PrimaryColor> primaryColorProvider;

  public WebPagePresenterMembersInjector(Provider<PrimaryColor> primaryColorProvider) {
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(WebPagePresenter instance) {
    // A null presenter fails fast with a clear message rather than with a bare dereference error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.primaryColor = primaryColorProvider.get();
  }

  public static MembersInjector<WebPagePresenter> create(Provider<PrimaryColor> primaryColorProvider) {
    return new WebPagePresenterMembersInjector(primaryColorProvider);
  }
}
