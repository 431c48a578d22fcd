/*
 * Fills a BodyMetricsMapper's two package-private fields, definitionRepository and metricFactory,
 * from providers held since construction. createMetric() depends on both, so a mapper is usable
 * only after injectMembers has run. Each call takes a value from each provider, so sharing between
 * mappers follows the providers' scoping.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;

public final class BodyMetricsMapperMembersInjector implements MembersInjector<BodyMetricsMapper> {
  private final Provider<BodyMetricDefinitionStore> definitionRepositoryProvider;
  private final Provider<BodyMetricFactory> metricFactoryProvider;

  public BodyMetricsMapperMembersInjector(Provider<BodyMetricDefinitionStore> definitionRepositoryProvider,
      Provider<BodyMetricFactory> metricFactoryProvider) {
    assert definitionRepositoryProvider != null;
    this.definitionRepositoryProvider = definitionRepositoryProvider;
    assert metricFactoryProvider != null;
    this.metricFactoryProvider = metricFactoryProvider;
  }

  @Override
  public void injectMembers(BodyMetricsMapper instance) {
    // Null targets throw NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two assignments are independent, and neither provider sees the mapper, so their order
    // does not matter.
    instance.definitionRepository = definitionRepositoryProvider.get();
    instance.metricFactory = metricFactoryProvider.get();
  }

  public static MembersInjector<BodyMetricsMapper> create(Provider<BodyMetricDefinitionStore> definitionRepositoryProvider,
      Provider<BodyMetricFactory> metricFactoryProvider) {
    return new BodyMetricsMapperMembersInjector(definitionRepositoryProvider, metricFactoryProvider);
  }
}
