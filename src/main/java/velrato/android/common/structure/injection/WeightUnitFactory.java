/*
 * Supplies the WeightUnit by getting a DisplayUnit from unitSystemProvider and mapping it through
 * UnitsHelper.getWeightUnit: LBS when isImperial is true, otherwise KG. Weight takes a
 * DisplayUnit, not the MeasurementSystem that distance and speed use.
 */
package velrato.android.common.structure.injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.units.DisplayUnit;

public final class WeightUnitFactory implements Factory<WeightUnit> {
  private final UnitsHelper unitsHelper;
  private final Provider<DisplayUnit> unitSystemProvider;

  @Override
  public WeightUnit get() {
    return provide();
  }

  public WeightUnitFactory(UnitsHelper unitsHelper, Provider<DisplayUnit> unitSystemProvider) {  
    assert unitsHelper != null;
    this.unitsHelper = unitsHelper;
    assert unitSystemProvider != null;
    this.unitSystemProvider = unitSystemProvider;
  }

  public WeightUnit provide() {  
    // A null DisplayUnit throws NullPointerException inside getWeightUnit, before the check below.
    WeightUnit weightUnit = unitsHelper.getWeightUnit(unitSystemProvider.get());
    if (weightUnit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return weightUnit;
  }

  public static Factory<WeightUnit> create(UnitsHelper unitsHelper, Provider<DisplayUnit> unitSystemProvider) {  
    return new WeightUnitFactory(unitsHelper, unitSystemProvider);
  }
}
