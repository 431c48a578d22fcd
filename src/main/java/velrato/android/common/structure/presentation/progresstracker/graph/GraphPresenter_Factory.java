package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GraphPresenter_Factory implements Factory<GraphPresenter> {
  private final MembersInjector<GraphPresenter> provider;

  public GraphPresenter_Factory(MembersInjector<GraphPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GraphPresenter get() {  
    GraphPresenter instance = new GraphPresenter();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<GraphPresenter> create(MembersInjector<GraphPresenter> provider) {  
    return new GraphPresenter_Factory(provider);
  }
}
