/*
 * Dagger members injector for GraphFragment. injectMembers runs the ProgressTrackerGraphFragment
 * superclass injector on the target and then sets its presenter from the provider. create builds
 * an instance from the same two arguments.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.graph;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.progresstracker.graph.GraphPresenter;
import velrato.android.common.structure.presentation.progresstracker.view.graph.ProgressTrackerGraphFragment;

public final class GraphFragmentMembersInjector implements MembersInjector<GraphFragment> {
  /**
   * This delegate handles members declared in the ProgressTrackerGraphFragment base class.
   */
  private final MembersInjector<ProgressTrackerGraphFragment> graphInjector;
  private final Provider<GraphPresenter> presenterProvider;

  public GraphFragmentMembersInjector(MembersInjector<ProgressTrackerGraphFragment> graphInjector, Provider<GraphPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null delegate shows up
    // later, in injectMembers().
    assert graphInjector != null;
    this.graphInjector = graphInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GraphFragment target) {
    // A null target fails here with a clear message, before any delegate runs.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first. Only after it has run is the subclass field filled.
    graphInjector.injectMembers(target);
    // Each injection asks the provider again, so the target gets whatever the provider's scope
    // yields.
    target.presenter = presenterProvider.get();
  }

  public static MembersInjector<GraphFragment> create(MembersInjector<ProgressTrackerGraphFragment> graphInjector, Provider<GraphPresenter> presenterProvider) {
    return new GraphFragmentMembersInjector(graphInjector, presenterProvider);
  }
}
