package velrato.android.common.structure.domain.model.bodymetric;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.conversion.DistanceConverter;
import velrato.android.common.structure.domain.conversion.LengthConverter;
import velrato.android.common.structure.domain.conversion.WeightConverter;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;

import javax.inject.Provider;

/**
 * Fills the injectable fields of BodyMetricUnitConverter from six providers. Each provider is
 * paired with one field by position, so the constructor order, the create order and the assignment
 * order must stay aligned.
 */
public final class ModelMembersInjector implements MembersInjector<BodyMetricUnitConverter> {
  private final Provider<DisplayUnit> barcodeRepositoryProvider;

  private final Provider<MeasurementSystem> foodRepositoryProvider;

  private final Provider<WeightConverter> appSettingsProvider;

  private final Provider<LengthConverter> sessionManagerProvider;

  private final Provider<DistanceConverter> syncManagerProvider;

  private final Provider<BodyMetricDefinitionStore> clockProvider;

  public ModelMembersInjector(Provider<DisplayUnit> barcodeRepositoryProvider,
                              Provider<MeasurementSystem> foodRepositoryProvider,
                              Provider<WeightConverter> appSettingsProvider,
                              Provider<LengthConverter> sessionManagerProvider,
                              Provider<DistanceConverter> syncManagerProvider,
                              Provider<BodyMetricDefinitionStore> clockProvider) {
    // Java asserts run only when assertions are enabled, so with them off a null provider is
    // stored and fails later, at injection time.
    assert barcodeRepositoryProvider != null;
    this.barcodeRepositoryProvider = barcodeRepositoryProvider;
    assert foodRepositoryProvider != null;
    this.foodRepositoryProvider = foodRepositoryProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  @Override
  public void injectMembers(BodyMetricUnitConverter instance) {
    // A null target fails here before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every get() runs on each injectMembers call, so each instance gets whatever its provider
    // returns at that moment.
    instance.weightUnitSystem = barcodeRepositoryProvider.get();
    instance.lengthUnitSystem = foodRepositoryProvider.get();
    instance.weightConverter = appSettingsProvider.get();
    instance.lengthConverter = sessionManagerProvider.get();
    instance.milesConverter = syncManagerProvider.get();
    instance.definitionRepository = clockProvider.get();
  }

  public static MembersInjector<BodyMetricUnitConverter> create(Provider<DisplayUnit> barcodeRepositoryProvider,
                                                                Provider<MeasurementSystem> foodRepositoryProvider,
                                                                Provider<WeightConverter> appSettingsProvider,
                                                                Provider<LengthConverter> sessionManagerProvider,
                                                                Provider<DistanceConverter> syncManagerProvider,
                                                                Provider<BodyMetricDefinitionStore> clockProvider) {
    return new ModelMembersInjector(
            barcodeRepositoryProvider,
            foodRepositoryProvider,
            appSettingsProvider,
            sessionManagerProvider,
            syncManagerProvider,
            clockProvider
    );
  }
}
