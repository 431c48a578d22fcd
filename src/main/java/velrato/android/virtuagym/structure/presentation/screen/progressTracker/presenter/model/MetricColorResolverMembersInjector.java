/*
 * Sets the Context field of a MetricColorResolver from a provider. Until injectMembers runs,
 * context stays null, so getColorForMetric throws NullPointerException for the four
 * resource-backed types, while other types still get black without touching context.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MetricColorResolverMembersInjector implements MembersInjector<MetricColorResolver> {
  private final Provider<Context> contextProvider;

  public MetricColorResolverMembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(MetricColorResolver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static MembersInjector<MetricColorResolver> create(Provider<Context> contextProvider) {
    return new MetricColorResolverMembersInjector(contextProvider);  }
}
