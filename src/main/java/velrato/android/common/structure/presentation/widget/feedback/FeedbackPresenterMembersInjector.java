/*
 * Sets FeedbackPresenter's package-private context field from a Provider, which is why that field
 * has default access and both classes share a package.
 */
package velrato.android.common.structure.presentation.widget.feedback;

import android.content.Context;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FeedbackPresenterMembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<Context> contextProvider;

  public FeedbackPresenterMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; the Context it returns decides which resources the
    // handlers read and what starts their activities.
    instance.context = contextProvider.get();
  }

  public static MembersInjector<FeedbackPresenter> create(Provider<Context> contextProvider) {
    return new FeedbackPresenterMembersInjector(contextProvider);
  }
}
