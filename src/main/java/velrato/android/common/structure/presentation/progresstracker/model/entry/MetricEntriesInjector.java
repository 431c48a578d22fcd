/*
 * Copies five dependencies from the providers given to its constructor onto the matching
 * package-private fields of a MetricEntries instance. create is a static shortcut for the
 * constructor. MetricEntriesProvider runs the resulting injector on each new MetricEntries right
 * after building it.
 */
package velrato.android.common.structure.presentation.progresstracker.model.entry;

import javax.inject.Provider;
import dagger.MembersInjector;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.presentation.progresstracker.model.MeasurementList;
import velrato.android.common.structure.presentation.progresstracker.model.SelectedMetricStore;

/**
 * Fills the package-private fields of MetricEntries.
 */
public final class MetricEntriesInjector implements MembersInjector<MetricEntries> {
  /**
   * There is one provider per injected field of MetricEntries. They are held for the injector's
   * lifetime and read only in injectMembers.
   */
  private final Provider<BodyMetricQuery> entryRepositoryProvider;
  private final Provider<BodyMetricRepository> metricRepositoryProvider;
  private final Provider<SelectedMetricStore> metricSelectorProvider;
  private final Provider<MeasurementList> entryStoreProvider;
  private final Provider<AccountType> subscriptionProvider;

  public MetricEntriesInjector(Provider<BodyMetricQuery> entryRepositoryProvider,
      Provider<BodyMetricRepository> metricRepositoryProvider,
      Provider<SelectedMetricStore> metricSelectorProvider,
      Provider<MeasurementList> entryStoreProvider,
      Provider<AccountType> subscriptionProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and fails later with a NullPointerException inside injectMembers.
    assert entryRepositoryProvider != null;
    this.entryRepositoryProvider = entryRepositoryProvider;
    assert metricRepositoryProvider != null;
    this.metricRepositoryProvider = metricRepositoryProvider;
    assert metricSelectorProvider != null;
    this.metricSelectorProvider = metricSelectorProvider;
    assert entryStoreProvider != null;
    this.entryStoreProvider = entryStoreProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public void injectMembers(MetricEntries instance) {
    // A null target is rejected before any provider is called, so no provider work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is queried on each injection.
    instance.entryRepository = entryRepositoryProvider.get();
    instance.metricRepository = metricRepositoryProvider.get();
    instance.metricSelector = metricSelectorProvider.get();
    instance.entryStore = entryStoreProvider.get();
    instance.subscription = subscriptionProvider.get();
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, and returning
   * the MembersInjector interface type.
   */
  public static MembersInjector<MetricEntries> create(Provider<BodyMetricQuery> entryRepositoryProvider,
      Provider<BodyMetricRepository> metricRepositoryProvider,
      Provider<SelectedMetricStore> metricSelectorProvider,
      Provider<MeasurementList> entryStoreProvider,
      Provider<AccountType> subscriptionProvider) {
    return new MetricEntriesInjector(entryRepositoryProvider, metricRepositoryProvider, metricSelectorProvider, entryStoreProvider, subscriptionProvider);
  }
}
