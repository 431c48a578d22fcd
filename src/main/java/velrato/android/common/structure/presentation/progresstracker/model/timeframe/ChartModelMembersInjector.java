/*
 * Fills the seven package-visible dependency fields of a ChartModel from Dagger providers. These
 * are the history and measurement repositories, the chart mapper, the unit converter, the
 * selected-metric store, the time frame selector and the account type. Each provider is queried
 * once per injectMembers call, in declaration order. ChartModel reads these fields when it loads
 * points, computes changes and checks locking, so a model used before injection would hit null
 * fields.
 */
package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.presentation.progresstracker.model.SelectedMetricStore;
import javax.inject.Provider;

public final class ChartModelMembersInjector implements MembersInjector<ChartModel> {
  private final Provider<BodyMetricQuery> historyRepositoryProvider;

  private final Provider<BodyMetricMapper> chartFactoryProvider;

  private final Provider<BodyMetricRepository> measurementRepositoryProvider;

  private final Provider<BodyMetricUnitConverter> valueConverterProvider;

  private final Provider<SelectedMetricStore> selectedMetricStoreProvider;

  private final Provider<TimeFrameSelector> dateRangeSelectorProvider;

  /**
   * The account type is read once at injection, so a model's lock check keeps using the value from
   * that moment.
   */
  private final Provider<AccountType> accountTypeProvider;

  public ChartModelMembersInjector(
      Provider<BodyMetricQuery> historyRepositoryProvider, 
      Provider<BodyMetricMapper> chartFactoryProvider, 
      Provider<BodyMetricRepository> measurementRepositoryProvider, 
      Provider<BodyMetricUnitConverter> valueConverterProvider, 
      Provider<SelectedMetricStore> selectedMetricStoreProvider, 
      Provider<TimeFrameSelector> dateRangeSelectorProvider, 
      Provider<AccountType> accountTypeProvider) {  
    // Asserts check only when the JVM runs with assertions on; otherwise a null provider is kept
    // and fails on first injection.
    assert historyRepositoryProvider != null;
    this.historyRepositoryProvider = historyRepositoryProvider;
    assert chartFactoryProvider != null;
    this.chartFactoryProvider = chartFactoryProvider;
    assert measurementRepositoryProvider != null;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    assert valueConverterProvider != null;
    this.valueConverterProvider = valueConverterProvider;
    assert selectedMetricStoreProvider != null;
    this.selectedMetricStoreProvider = selectedMetricStoreProvider;
    assert dateRangeSelectorProvider != null;
    this.dateRangeSelectorProvider = dateRangeSelectorProvider;
    assert accountTypeProvider != null;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public void injectMembers(ChartModel instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ChartModel uses the history repository for date-range queries and the measurement repository
    // for earliest and latest lookups. Writing fields directly needs them to be non-private and in
    // this package.
    instance.historyRepository = historyRepositoryProvider.get();
    instance.chartFactory = chartFactoryProvider.get();
    instance.measurementRepository = measurementRepositoryProvider.get();
    instance.valueConverter = valueConverterProvider.get();
    instance.selectedMetricStore = selectedMetricStoreProvider.get();
    instance.dateRangeSelector = dateRangeSelectorProvider.get();
    // Assignment order does not matter to ChartModel, which runs no code during injection.
    instance.accountType = accountTypeProvider.get();
  }

  /**
   * Forwards the seven providers to the constructor in the same order.
   */
  public static MembersInjector<ChartModel> create(
      Provider<BodyMetricQuery> historyRepositoryProvider, 
      Provider<BodyMetricMapper> chartFactoryProvider, 
      Provider<BodyMetricRepository> measurementRepositoryProvider, 
      Provider<BodyMetricUnitConverter> valueConverterProvider, 
      Provider<SelectedMetricStore> selectedMetricStoreProvider, 
      Provider<TimeFrameSelector> dateRangeSelectorProvider, 
      Provider<AccountType> accountTypeProvider) {  
      return new ChartModelMembersInjector(historyRepositoryProvider, chartFactoryProvider, measurementRepositoryProvider, valueConverterProvider, selectedMetricStoreProvider, dateRangeSelectorProvider, accountTypeProvider);
  }
}
