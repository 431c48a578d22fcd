/*
 * Supplies the MeasurementSystem for distances from UnitsHelper.getDistanceUnitSystem, which reads
 * BaseApplication.prefs.usesMetricLength on every call: true gives METRIC, false gives IMPERIAL.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.units.MeasurementSystem;

public final class DistanceUnitSystemFactory implements Factory<MeasurementSystem> {
  private final UnitsHelper unitsHelper;

  @Override
  public MeasurementSystem get() {
    return provide();
  }

  public DistanceUnitSystemFactory(UnitsHelper unitsHelper) {  
    assert unitsHelper != null;
    this.unitsHelper = unitsHelper;
  }

  public MeasurementSystem provide() {  
    // The preference is read per call and nothing is cached, so a later injection sees any change
    // to the setting.
    MeasurementSystem measurementSystem = unitsHelper.getDistanceUnitSystem();
    if (measurementSystem == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return measurementSystem;
  }

  public static Factory<MeasurementSystem> create(UnitsHelper unitsHelper) {  
    return new DistanceUnitSystemFactory(unitsHelper);
  }
}
