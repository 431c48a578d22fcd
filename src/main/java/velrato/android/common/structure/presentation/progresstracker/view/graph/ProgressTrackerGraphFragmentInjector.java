/*
 * Fills a ProgressTrackerGraphFragment's injected field. It runs the Fragment members injector
 * first, then sets presenter to the value presenterProvider returns. create is a static factory
 * that just calls the constructor.
 */
package velrato.android.common.structure.presentation.progresstracker.view.graph;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricCountsPublisher;
import javax.inject.Provider;

public final class ProgressTrackerGraphFragmentInjector
    implements MembersInjector<ProgressTrackerGraphFragment> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<MetricCountsPublisher> presenterProvider;

  public ProgressTrackerGraphFragmentInjector(
      MembersInjector<Fragment> fragmentInjector,
      Provider<MetricCountsPublisher> presenterProvider) {
    // These asserts run only when assertions are enabled. Without them, null arguments are stored
    // unchecked and fail later in injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProgressTrackerGraphFragment instance) {
    // A null instance fails at once with a message, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    fragmentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ProgressTrackerGraphFragment> create(
      MembersInjector<Fragment> fragmentInjector,
      Provider<MetricCountsPublisher> presenterProvider) {
    return new ProgressTrackerGraphFragmentInjector(fragmentInjector, presenterProvider);
  }
}
