package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.progresstracker.list.ListPresenter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerListFragment;

public final class OverviewFragmentMembersInjector implements MembersInjector<OverviewFragment> {
  private final MembersInjector<ProgressTrackerListFragment> graphInjector;
  private final Provider<ListPresenter> presenterProvider;
  private final Provider<ProgressTrackerAdapter> chartProvider;

  public OverviewFragmentMembersInjector(MembersInjector<ProgressTrackerListFragment> graphInjector, Provider<ListPresenter> presenterProvider, Provider<ProgressTrackerAdapter> chartProvider) {
    // These asserts only run when assertions are enabled, so null arguments are not rejected here
    // otherwise.
    assert graphInjector != null;
    this.graphInjector = graphInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert chartProvider != null;
    this.chartProvider = chartProvider;
  }

  @Override
  public void injectMembers(OverviewFragment target) {
    // Throws before any delegate runs, so a null target never gets partly injected.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the list superclass first, then sets presenter and chart, each from its own
    // provider.
    graphInjector.injectMembers(target);
    target.presenter = presenterProvider.get();
    target.chart = chartProvider.get();
  }

  public static MembersInjector<OverviewFragment> create(MembersInjector<ProgressTrackerListFragment> graphInjector, Provider<ListPresenter> presenterProvider, Provider<ProgressTrackerAdapter> chartProvider) {
    return new OverviewFragmentMembersInjector(graphInjector, presenterProvider, chartProvider);
  }
}
