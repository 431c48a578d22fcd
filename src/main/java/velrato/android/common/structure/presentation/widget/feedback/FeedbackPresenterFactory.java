/*
 * Creates a new FeedbackPresenter on each get and runs the members injector on it, so callers
 * receive an already injected presenter.
 */
package velrato.android.common.structure.presentation.widget.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> injector;

  @Override
  public FeedbackPresenter get() {
    return createPresenter();
  }

  public FeedbackPresenterFactory(MembersInjector<FeedbackPresenter> injector) {
    // Checked only when assertions are enabled; otherwise a null injector fails later, in
    // createPresenter.
    assert injector != null;
    this.injector = injector;
  }

  public FeedbackPresenter createPresenter() {
    FeedbackPresenter result = new FeedbackPresenter();
    injector.injectMembers(result);
    return result;
  }

  public static Factory<FeedbackPresenter> create(MembersInjector<FeedbackPresenter> injector) {
    return new FeedbackPresenterFactory(injector);
  }
}
