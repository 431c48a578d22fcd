package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;

/**
 * Sets MetricItemCreator's package-private fields; until this has run they are null and
 * createMetricItem throws NullPointerException.
 */
public final class MetricItemCreatorMembersInjector implements b.a_2<MetricItemCreator> {
  private final b.a_2<MetricColorResolver> baseInjector;
  private final c.a.a_2<BodyMetricDefinitionStore> dataSourceProvider;
  private final c.a.a_2<MetricValueFormatter> formatterProvider;
  private final c.a.a_2<BodyMetricUnitConverter> calculatorProvider;

  public MetricItemCreatorMembersInjector(b.a_2<MetricColorResolver> baseInjector, c.a.a_2<BodyMetricDefinitionStore> dataSourceProvider, c.a.a_2<MetricValueFormatter> formatterProvider, c.a.a_2<BodyMetricUnitConverter> calculatorProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert calculatorProvider != null;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public void a(MetricItemCreator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The MetricColorResolver part goes through baseInjector first, then the creator's own three
    // fields are set.
    baseInjector.a(instance);
    instance.bodyMetricDataSource = dataSourceProvider.a();
    instance.valueFormatter = formatterProvider.a();
    instance.calculator = calculatorProvider.a();
  }

  public static b.a_2<MetricItemCreator> create(b.a_2<MetricColorResolver> baseInjector, c.a.a_2<BodyMetricDefinitionStore> dataSourceProvider, c.a.a_2<MetricValueFormatter> formatterProvider, c.a.a_2<BodyMetricUnitConverter> calculatorProvider) {
    return new MetricItemCreatorMembersInjector(baseInjector, dataSourceProvider, formatterProvider, calculatorProvider);  }
}
