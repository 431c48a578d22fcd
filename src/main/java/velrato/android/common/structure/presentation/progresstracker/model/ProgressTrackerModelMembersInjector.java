/*
 * Fills the six package-private fields of a ProgressTrackerModel, from its measurement repository
 * to its account type, each from a provider held since construction. The model's methods that read
 * these fields, such as getSelectedMetric, isMetricLocked or logMeasurement, throw
 * NullPointerException until injectMembers has run on that instance. create is a static shortcut
 * for the constructor.
 */
package velrato.android.common.structure.presentation.progresstracker.model;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;
import javax.inject.Provider;

public final class ProgressTrackerModelMembersInjector implements MembersInjector<ProgressTrackerModel> {
  /**
   * One provider per injected field; each is asked once per injectMembers call.
   */
  private final Provider<BodyMetricRepository> measurementRepositoryProvider;

  private final Provider<BodyMetricFactory> measurementFactoryProvider;

  private final Provider<BodyMetricDefinitionQuery> metricRepositoryProvider;

  private final Provider<SelectedMetricStore> selectedMetricStoreProvider;

  private final Provider<MetricSelection> metricSelectionProvider;

  /**
   * The account type is copied into the model once per injection, so isMetricLocked compares
   * against that stored value and does not see a later change unless injectMembers runs again.
   */
  private final Provider<AccountType> accountTypeProvider;

  public ProgressTrackerModelMembersInjector(
      Provider<BodyMetricRepository> measurementRepositoryProvider, 
      Provider<BodyMetricFactory> measurementFactoryProvider, 
      Provider<BodyMetricDefinitionQuery> metricRepositoryProvider, 
      Provider<SelectedMetricStore> selectedMetricStoreProvider, 
      Provider<MetricSelection> metricSelectionProvider, 
      Provider<AccountType> accountTypeProvider) {  
    // These asserts reject a null provider only when assertions are enabled; otherwise the null
    // fails later inside injectMembers.
    assert measurementRepositoryProvider != null;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    assert measurementFactoryProvider != null;
    this.measurementFactoryProvider = measurementFactoryProvider;
    assert metricRepositoryProvider != null;
    this.metricRepositoryProvider = metricRepositoryProvider;
    assert selectedMetricStoreProvider != null;
    this.selectedMetricStoreProvider = selectedMetricStoreProvider;
    assert metricSelectionProvider != null;
    this.metricSelectionProvider = metricSelectionProvider;
    assert accountTypeProvider != null;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public void injectMembers(ProgressTrackerModel instance) {
    // Rejected before any provider is asked, so a null target triggers no get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is overwritten on each call, so injecting the same model twice replaces all six
    // values.
    instance.measurementRepository = measurementRepositoryProvider.get();
    instance.measurementFactory = measurementFactoryProvider.get();
    instance.metricRepository = metricRepositoryProvider.get();
    // The model uses these two separately: selectedMetricStore answers getSelectedMetric and
    // getMetricDefinitions, while metricSelection holds pending selections until saveChanges or
    // discardChanges.
    instance.selectedMetricStore = selectedMetricStoreProvider.get();
    instance.metricSelection = metricSelectionProvider.get();
    instance.accountType = accountTypeProvider.get();
  }

  /**
   * Takes the same six providers, in the same order, as the constructor.
   */
  public static MembersInjector<ProgressTrackerModel> create(
      Provider<BodyMetricRepository> measurementRepositoryProvider, 
      Provider<BodyMetricFactory> measurementFactoryProvider, 
      Provider<BodyMetricDefinitionQuery> metricRepositoryProvider, 
      Provider<SelectedMetricStore> selectedMetricStoreProvider, 
      Provider<MetricSelection> metricSelectionProvider, 
      Provider<AccountType> accountTypeProvider) {  
      return new ProgressTrackerModelMembersInjector(measurementRepositoryProvider, measurementFactoryProvider, metricRepositoryProvider, selectedMetricStoreProvider, metricSelectionProvider, accountTypeProvider);
  }
}
