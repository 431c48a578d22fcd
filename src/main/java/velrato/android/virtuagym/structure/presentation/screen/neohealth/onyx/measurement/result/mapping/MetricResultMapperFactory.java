/*
 * Supplies MetricResultMapper objects: get() calls createInstance(), which constructs a new mapper
 * and has membersInjector set metricValueFormatter and definitionRepository before returning it. A
 * mapper from here can therefore run map() right away. The static create() wraps an injector in a
 * new factory.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MetricResultMapperFactory implements Factory<MetricResultMapper> {
  private final MembersInjector<MetricResultMapper> membersInjector;

  @Override
  public MetricResultMapper get() {
    return createInstance();
  }

  public MetricResultMapperFactory(MembersInjector<MetricResultMapper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public MetricResultMapper createInstance() {
    MetricResultMapper result = new MetricResultMapper();
    membersInjector.injectMembers(result);
    return result;
  }

  public static Factory<MetricResultMapper> create(MembersInjector<MetricResultMapper> membersInjector) {
    return new MetricResultMapperFactory(membersInjector);
  }
}
