/*
 * Fills the package-private fields of a BodyMetricChartMapper. injectMembers rejects a null
 * instance, lets the MetricColorResolver injector set the inherited members first, and then takes
 * one value from each provider for valueConverter and definitionRepository. The providers are
 * asked again on every call, so whether several mappers share one converter or store depends on
 * how those providers are scoped.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricColorResolver;

import javax.inject.Provider;

public final class ChartMapperMembersInjector implements MembersInjector<BodyMetricChartMapper> {
  private final MembersInjector<MetricColorResolver> parentInjector;
  private final Provider<BodyMetricUnitConverter> valueConverterProvider;
  private final Provider<BodyMetricDefinitionStore> repositoryProvider;

  public ChartMapperMembersInjector(MembersInjector<MetricColorResolver> parentInjector, Provider<BodyMetricUnitConverter> valueConverterProvider, Provider<BodyMetricDefinitionStore> repositoryProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert valueConverterProvider != null;
    this.valueConverterProvider = valueConverterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public void injectMembers(BodyMetricChartMapper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // toChartEntry dereferences both of these fields; if either is missing, every conversion
    // throws a NullPointerException, which its catch for InvalidCursorException does not handle.
    instance.valueConverter = valueConverterProvider.get();
    instance.definitionRepository = repositoryProvider.get();
  }

  public static MembersInjector<BodyMetricChartMapper> create(MembersInjector<MetricColorResolver> parentInjector, Provider<BodyMetricUnitConverter> valueConverterProvider, Provider<BodyMetricDefinitionStore> repositoryProvider) {  
      return new ChartMapperMembersInjector(parentInjector, valueConverterProvider, repositoryProvider);
  }
}
