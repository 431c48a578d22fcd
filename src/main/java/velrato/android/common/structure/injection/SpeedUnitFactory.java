/*
 * Supplies the SpeedUnit by taking a MeasurementSystem from unitSystemProvider and mapping it
 * through UnitsHelper.getSpeedUnit: MPH when isImperial is true, otherwise KPH. The provider is
 * consulted on every call, so the unit follows whatever system it currently returns.
 */
package velrato.android.common.structure.injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;

public final class SpeedUnitFactory implements Factory<SpeedUnit> {
  private final UnitsHelper unitsHelper;
  private final Provider<MeasurementSystem> unitSystemProvider;

  @Override
  public SpeedUnit get() {
    return provide();
  }

  public SpeedUnitFactory(UnitsHelper unitsHelper, Provider<MeasurementSystem> unitSystemProvider) {  
    assert unitsHelper != null;
    this.unitsHelper = unitsHelper;
    assert unitSystemProvider != null;
    this.unitSystemProvider = unitSystemProvider;
  }

  public SpeedUnit provide() {  
    // A null system makes getSpeedUnit throw NullPointerException on isImperial, before the check
    // below.
    SpeedUnit speedUnit = unitsHelper.getSpeedUnit(unitSystemProvider.get());
    if (speedUnit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return speedUnit;
  }

  public static Factory<SpeedUnit> create(UnitsHelper unitsHelper, Provider<MeasurementSystem> unitSystemProvider) {  
    return new SpeedUnitFactory(unitsHelper, unitSystemProvider);
  }
}
