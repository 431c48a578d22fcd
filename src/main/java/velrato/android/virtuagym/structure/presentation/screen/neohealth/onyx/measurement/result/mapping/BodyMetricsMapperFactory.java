/*
 * Produces BodyMetricsMapper objects: get() and createInstance() each construct a new mapper and
 * run the members injector on it, so definitionRepository and metricFactory are set before it is
 * returned. The static create() wraps a given injector.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricsMapperFactory implements Factory<BodyMetricsMapper> {
  private final MembersInjector<BodyMetricsMapper> injector;

  @Override
  public BodyMetricsMapper get() {
    return createInstance();
  }

  public BodyMetricsMapperFactory(MembersInjector<BodyMetricsMapper> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public BodyMetricsMapper createInstance() {
    BodyMetricsMapper result = new BodyMetricsMapper();
    injector.injectMembers(result);
    return result;
  }

  public static Factory<BodyMetricsMapper> create(MembersInjector<BodyMetricsMapper> injector) {
    return new BodyMetricsMapperFactory(injector);
  }
}
