/*
 * Fills the two package-private fields of a HealthMetricsMapper, the definition store and the
 * metric factory, from providers held for the injector's lifetime. Each injectMembers call asks
 * both providers for a value, so whether mappers share instances depends on those providers. It
 * has to run before any builder on the mapper is used, because createRecord dereferences both
 * fields.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;

public final class HealthMetricsMapperInjector implements MembersInjector<HealthMetricsMapper> {
  private final Provider<BodyMetricDefinitionStore> definitionRepositoryProvider;
  private final Provider<BodyMetricFactory> metricRecordFactoryProvider;

  public HealthMetricsMapperInjector(Provider<BodyMetricDefinitionStore> definitionRepositoryProvider,
      Provider<BodyMetricFactory> metricRecordFactoryProvider) {
    assert definitionRepositoryProvider != null;
    this.definitionRepositoryProvider = definitionRepositoryProvider;
    assert metricRecordFactoryProvider != null;
    this.metricRecordFactoryProvider = metricRecordFactoryProvider;
  }

  @Override public void injectMembers(HealthMetricsMapper instance) {
    // A null instance is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because the fields are package-private and this class is in
    // the mapper's package.
    instance.definitionRepository = definitionRepositoryProvider.get();
    instance.metricRecordFactory = metricRecordFactoryProvider.get();
  }

  public static MembersInjector<HealthMetricsMapper> create(
      Provider<BodyMetricDefinitionStore> definitionRepositoryProvider,
      Provider<BodyMetricFactory> metricRecordFactoryProvider) {
    return new HealthMetricsMapperInjector(definitionRepositoryProvider, metricRecordFactoryProvider);
  }
}
