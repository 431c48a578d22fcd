package velrato.android.common.structure.domain.api.bodymetric.service;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory that builds a new BodyMetricService on every get call, running the no-argument
 * constructor and then the members injector so both base-class and service fields are set first.
 */
public final class BodyMetricServiceProviderFactory implements Factory<BodyMetricService> {
  private final MembersInjector<BodyMetricService> membersInjector;

  public BodyMetricServiceProviderFactory(MembersInjector<BodyMetricService> membersInjector) {
    // Only checked with assertions enabled; otherwise a null injector fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricService get() {
    BodyMetricService instance = new BodyMetricService();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricService> create(MembersInjector<BodyMetricService> membersInjector) {
    // Static entry point that wraps the injector in a new factory.
    return new BodyMetricServiceProviderFactory(membersInjector);
  }
}
