/*
 * Fills a MetricItemCreator's fields. It first sets the inherited context through the
 * MetricColorResolver base injector, then sets the definition store, value formatter and unit
 * converter from their providers. createMetricItem uses all of these, so a creator used before
 * injection fails with NullPointerException.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;

public final class MetricItemCreatorMembersInjector implements MembersInjector<MetricItemCreator> {
  private final MembersInjector<MetricColorResolver> baseInjector;
  private final Provider<BodyMetricDefinitionStore> dataSourceProvider;
  private final Provider<MetricValueFormatter> formatterProvider;
  private final Provider<BodyMetricUnitConverter> valueConverterProvider;

  public MetricItemCreatorMembersInjector(MembersInjector<MetricColorResolver> baseInjector, Provider<BodyMetricDefinitionStore> dataSourceProvider, Provider<MetricValueFormatter> formatterProvider, Provider<BodyMetricUnitConverter> valueConverterProvider) {
    // These asserts are checked only when assertions are enabled; with them off, a null argument
    // is kept and fails on the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert valueConverterProvider != null;
    this.valueConverterProvider = valueConverterProvider;
  }

  @Override
  public void injectMembers(MetricItemCreator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first so the inherited context is set. Each provider's get is then
    // called once per injected instance, so provider scope decides whether creators share these
    // objects.
    baseInjector.injectMembers(instance);
    instance.bodyMetricDataSource = dataSourceProvider.get();
    instance.valueFormatter = formatterProvider.get();
    instance.valueConverter = valueConverterProvider.get();
  }

  /**
   * Static factory with the same arguments and checks as the constructor.
   */
  public static MembersInjector<MetricItemCreator> create(MembersInjector<MetricColorResolver> baseInjector, Provider<BodyMetricDefinitionStore> dataSourceProvider, Provider<MetricValueFormatter> formatterProvider, Provider<BodyMetricUnitConverter> valueConverterProvider) {
    return new MetricItemCreatorMembersInjector(baseInjector, dataSourceProvider, formatterProvider, valueConverterProvider);  }
}
