/*
 * Supplies the DistanceUnit by chaining two lookups: unitSystemProvider yields a
 * MeasurementSystem, and UnitsHelper.getDistanceUnit maps it to MILES when isImperial is true and
 * to KM otherwise. The provider is consulted on every call, so the unit follows whatever system it
 * currently returns.
 */
package velrato.android.common.structure.injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;

public final class DistanceUnitFactory implements Factory<DistanceUnit> {
  private final UnitsHelper unitsHelper;
  private final Provider<MeasurementSystem> unitSystemProvider;

  @Override
  public DistanceUnit get() {
    return provide();
  }

  public DistanceUnitFactory(UnitsHelper unitsHelper, Provider<MeasurementSystem> unitSystemProvider) {  
    assert unitsHelper != null;
    this.unitsHelper = unitsHelper;
    assert unitSystemProvider != null;
    this.unitSystemProvider = unitSystemProvider;
  }

  public DistanceUnit provide() {  
    // A null system throws NullPointerException inside getDistanceUnit, on isImperial, before the
    // check below is reached.
    DistanceUnit distanceUnit = unitsHelper.getDistanceUnit(unitSystemProvider.get());
    if (distanceUnit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return distanceUnit;
  }

  public static Factory<DistanceUnit> create(UnitsHelper unitsHelper, Provider<MeasurementSystem> unitSystemProvider) {  
    return new DistanceUnitFactory(unitsHelper, unitSystemProvider);
  }
}
