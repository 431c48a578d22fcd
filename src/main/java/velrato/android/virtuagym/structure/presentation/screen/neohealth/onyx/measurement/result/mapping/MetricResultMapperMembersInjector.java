/*
 * Keeps a provider for the formatter and one for the definition store, and copies a value from
 * each into a MetricResultMapper whenever injectMembers is called. MetricResultMapperFactory
 * applies it to every mapper it creates, and the static create() builds it from the two providers.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;

/**
 * Sets metricValueFormatter and definitionRepository. map() needs both, so a mapper that was never
 * injected fails on first use.
 */
public final class MetricResultMapperMembersInjector implements MembersInjector<MetricResultMapper> {
  private final Provider<MetricValueFormatter> metricValueFormatterProvider;
  private final Provider<BodyMetricDefinitionStore> definitionRepositoryProvider;

  public MetricResultMapperMembersInjector(Provider<MetricValueFormatter> metricValueFormatterProvider,
      Provider<BodyMetricDefinitionStore> definitionRepositoryProvider) {
    assert metricValueFormatterProvider != null;
    this.metricValueFormatterProvider = metricValueFormatterProvider;
    assert definitionRepositoryProvider != null;
    this.definitionRepositoryProvider = definitionRepositoryProvider;
  }

  @Override
  public void injectMembers(MetricResultMapper instance) {
    // Rejects a null mapper with NullPointerException before touching either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched per call, so two mappers share a formatter or store only if the providers
    // return the same object.
    instance.metricValueFormatter = metricValueFormatterProvider.get();
    instance.definitionRepository = definitionRepositoryProvider.get();
  }

  public static MembersInjector<MetricResultMapper> create(Provider<MetricValueFormatter> metricValueFormatterProvider,
      Provider<BodyMetricDefinitionStore> definitionRepositoryProvider) {
    return new MetricResultMapperMembersInjector(metricValueFormatterProvider, definitionRepositoryProvider);
  }
}
