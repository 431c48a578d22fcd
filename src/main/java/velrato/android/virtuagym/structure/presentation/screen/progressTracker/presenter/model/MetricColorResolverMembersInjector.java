package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import android.content.Context;

public final class MetricColorResolverMembersInjector implements b.a_2<MetricColorResolver> {
  private final c.a.a_2<Context> contextProvider;

  public MetricColorResolverMembersInjector(c.a.a_2<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void a(MetricColorResolver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.a();
  }

  public static b.a_2<MetricColorResolver> create(c.a.a_2<Context> contextProvider) {
    return new MetricColorResolverMembersInjector(contextProvider);  }
}
