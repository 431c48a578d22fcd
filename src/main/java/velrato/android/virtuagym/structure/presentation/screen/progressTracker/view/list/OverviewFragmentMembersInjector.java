package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list;

import velrato.android.common.structure.presentation.progresstracker.list.ListPresenter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerListFragment;

public final class OverviewFragmentMembersInjector implements b.a_2<OverviewFragment> {
  private final b.a_2<ProgressTrackerListFragment> graphInjector;
  private final c.a.a_2<ListPresenter> presenterProvider;
  private final c.a.a_2<ProgressTrackerAdapter> chartProvider;

  public OverviewFragmentMembersInjector(b.a_2<ProgressTrackerListFragment> graphInjector, c.a.a_2<ListPresenter> presenterProvider, c.a.a_2<ProgressTrackerAdapter> chartProvider) {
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
  public void a(OverviewFragment target) {
    // Throws before any delegate runs, so a null target never gets partly injected.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the list superclass first, then sets presenter and chart, each from its own
    // provider.
    graphInjector.a(target);
    target.presenter = presenterProvider.a();
    target.chart = chartProvider.a();
  }

  public static b.a_2<OverviewFragment> create(b.a_2<ProgressTrackerListFragment> graphInjector, c.a.a_2<ListPresenter> presenterProvider, c.a.a_2<ProgressTrackerAdapter> chartProvider) {
    return new OverviewFragmentMembersInjector(graphInjector, presenterProvider, chartProvider);
  }
}
