package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.graph;

import velrato.android.common.structure.presentation.progresstracker.graph.GraphPresenter;
import velrato.android.common.structure.presentation.progresstracker.view.graph.ProgressTrackerGraphFragment;

public final class GraphFragmentMembersInjector implements b.a_2<GraphFragment> {
  private final b.a_2<ProgressTrackerGraphFragment> graphInjector;
  private final c.a.a_2<GraphPresenter> presenterProvider;

  public GraphFragmentMembersInjector(b.a_2<ProgressTrackerGraphFragment> graphInjector, c.a.a_2<GraphPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null delegate shows up
    // later, in a().
    assert graphInjector != null;
    this.graphInjector = graphInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(GraphFragment target) {
    // Rejects null before either delegate is called, so nothing gets partly injected.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, then presenter is set.
    graphInjector.a(target);
    target.presenter = presenterProvider.a();
  }

  public static b.a_2<GraphFragment> create(b.a_2<ProgressTrackerGraphFragment> graphInjector, c.a.a_2<GraphPresenter> presenterProvider) {
    return new GraphFragmentMembersInjector(graphInjector, presenterProvider);
  }
}
