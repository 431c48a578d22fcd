/*
 * Dagger factory that makes a new BodyMetricResponseTransformer on every get call. It runs the
 * no-argument constructor and then the members injector, so parser and mapper are set before the
 * transformer is handed out.
 */
package velrato.android.common.structure.domain.api.bodymetric.response.transformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricResponseTransformerProviderFactory implements Factory<BodyMetricResponseTransformer> {
  private final MembersInjector<BodyMetricResponseTransformer> membersInjector;

  public BodyMetricResponseTransformerProviderFactory(MembersInjector<BodyMetricResponseTransformer> membersInjector) {
    // Only checked with assertions enabled; a null injector would otherwise fail at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricResponseTransformer get() {
    BodyMetricResponseTransformer instance = new BodyMetricResponseTransformer();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricResponseTransformer> create(MembersInjector<BodyMetricResponseTransformer> membersInjector) {
    // Static entry point that wraps the injector in a new factory.
    return new BodyMetricResponseTransformerProviderFactory(membersInjector);
  }
}
