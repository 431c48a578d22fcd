package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new MetricResultMapper on every get() call, with its formatter and definition store
 * set.
 */
public final class MetricResultMapperFactory implements Factory<MetricResultMapper> {
  private final MembersInjector<MetricResultMapper> mapperProvider;

  @Override
  public MetricResultMapper get() {
    return createInstance();
  }

  public MetricResultMapperFactory(MembersInjector<MetricResultMapper> mapperProvider) {
    // Only checked when assertions are enabled.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public MetricResultMapper createInstance() {
    MetricResultMapper result = new MetricResultMapper();
    mapperProvider.injectMembers(result);
    return result;
  }

  public static Factory<MetricResultMapper> create(MembersInjector<MetricResultMapper> mapperProvider) {
    return new MetricResultMapperFactory(mapperProvider);
  }
}
