/*
 * Fills the six dependency fields of an existing BodyMetricUnitConverter as a Dagger
 * MembersInjector, using one javax.inject Provider per field. The providers are captured once,
 * either in the constructor or through create(). Each injectMembers call then pulls a value from
 * every provider and writes it straight into the converter's fields, so those fields must be
 * visible to this package. Nothing is cached here, so whether two converters share a DisplayUnit
 * or a WeightConverter depends only on how each provider is scoped.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.conversion.DistanceConverter;
import velrato.android.common.structure.domain.conversion.LengthConverter;
import velrato.android.common.structure.domain.conversion.WeightConverter;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;

import javax.inject.Provider;

public final class ModelMembersInjector implements MembersInjector<BodyMetricUnitConverter> {
  private final Provider<DisplayUnit> weightUnitSystemProvider;

  private final Provider<MeasurementSystem> lengthUnitSystemProvider;

  private final Provider<WeightConverter> weightConverterProvider;

  private final Provider<LengthConverter> lengthConverterProvider;

  private final Provider<DistanceConverter> milesConverterProvider;

  private final Provider<BodyMetricDefinitionStore> definitionRepositoryProvider;

  public ModelMembersInjector(Provider<DisplayUnit> weightUnitSystemProvider,
                              Provider<MeasurementSystem> lengthUnitSystemProvider,
                              Provider<WeightConverter> weightConverterProvider,
                              Provider<LengthConverter> lengthConverterProvider,
                              Provider<DistanceConverter> milesConverterProvider,
                              Provider<BodyMetricDefinitionStore> definitionRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException only at the first injectMembers call.
    assert weightUnitSystemProvider != null;
    this.weightUnitSystemProvider = weightUnitSystemProvider;
    assert lengthUnitSystemProvider != null;
    this.lengthUnitSystemProvider = lengthUnitSystemProvider;
    assert weightConverterProvider != null;
    this.weightConverterProvider = weightConverterProvider;
    assert lengthConverterProvider != null;
    this.lengthConverterProvider = lengthConverterProvider;
    assert milesConverterProvider != null;
    this.milesConverterProvider = milesConverterProvider;
    assert definitionRepositoryProvider != null;
    this.definitionRepositoryProvider = definitionRepositoryProvider;
  }

  @Override
  public void injectMembers(BodyMetricUnitConverter instance) {
    // A null converter is rejected before any provider is touched, so no provider's get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is overwritten on each call, so injecting the same converter twice replaces the
    // earlier values with whatever the providers return now. The assignments run in this fixed
    // order, with one get() per provider.
    instance.weightUnitSystem = weightUnitSystemProvider.get();
    instance.lengthUnitSystem = lengthUnitSystemProvider.get();
    instance.weightConverter = weightConverterProvider.get();
    instance.lengthConverter = lengthConverterProvider.get();
    instance.milesConverter = milesConverterProvider.get();
    instance.definitionRepository = definitionRepositoryProvider.get();
  }

  /**
   * Static entry point for wiring code; it only wraps the constructor, so the same non-null rule
   * applies to all six providers.
   */
  public static MembersInjector<BodyMetricUnitConverter> create(Provider<DisplayUnit> weightUnitSystemProvider,
                                                                Provider<MeasurementSystem> lengthUnitSystemProvider,
                                                                Provider<WeightConverter> weightConverterProvider,
                                                                Provider<LengthConverter> lengthConverterProvider,
                                                                Provider<DistanceConverter> milesConverterProvider,
                                                                Provider<BodyMetricDefinitionStore> definitionRepositoryProvider) {
    return new ModelMembersInjector(
            weightUnitSystemProvider,
            lengthUnitSystemProvider,
            weightConverterProvider,
            lengthConverterProvider,
            milesConverterProvider,
            definitionRepositoryProvider
    );
  }
}
