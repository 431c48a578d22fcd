/*
 * Creates GraphPresenter objects with the no-argument constructor and runs the members injector on
 * each one before returning it, so the model and all formatters are set. Calling attach and
 * subscribe is still left to the caller.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GraphPresenter_Factory implements Factory<GraphPresenter> {
  private final MembersInjector<GraphPresenter> membersInjector;

  public GraphPresenter_Factory(MembersInjector<GraphPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GraphPresenter get() {  
    GraphPresenter instance = new GraphPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GraphPresenter> create(MembersInjector<GraphPresenter> membersInjector) {  
    return new GraphPresenter_Factory(membersInjector);
  }
}
