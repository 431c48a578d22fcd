/*
 * Supplies the DisplayUnit for weights from UnitsHelper.getWeightUnitSystem, which reads
 * BaseApplication.prefs.usesMetricWeight on every call: true gives METRIC, false gives IMPERIAL.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.units.DisplayUnit;

public final class WeightUnitSystemFactory implements Factory<DisplayUnit> {
  private final UnitsHelper unitsHelper;

  @Override
  public DisplayUnit get() {
    return provide();
  }

  public WeightUnitSystemFactory(UnitsHelper unitsHelper) {  
    assert unitsHelper != null;
    this.unitsHelper = unitsHelper;
  }

  public DisplayUnit provide() {  
    // This preference is separate from usesMetricLength, so weight and distance can differ, for
    // example metric distance with IMPERIAL weight.
    DisplayUnit displayUnit = unitsHelper.getWeightUnitSystem();
    if (displayUnit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return displayUnit;
  }

  public static Factory<DisplayUnit> create(UnitsHelper unitsHelper) {  
    return new WeightUnitSystemFactory(unitsHelper);
  }
}
