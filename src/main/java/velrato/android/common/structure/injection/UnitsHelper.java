/*
 * Turns the user's unit preferences into unit values for the factories in this package. Two
 * methods read BaseApplication.prefs to pick a distance MeasurementSystem and a weight
 * DisplayUnit, and three methods map such a system to a concrete unit.
 */
package velrato.android.common.structure.injection;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;

public class UnitsHelper {
    MeasurementSystem getDistanceUnitSystem() {
        return BaseApplication.prefs.usesMetricLength() ? MeasurementSystem.METRIC : MeasurementSystem.IMPERIAL;
    }

    DisplayUnit getWeightUnitSystem() {
        return BaseApplication.prefs.usesMetricWeight() ? DisplayUnit.METRIC : DisplayUnit.IMPERIAL;
    }

    WeightUnit getWeightUnit(DisplayUnit displaySystem) {
        // Metric is the default: only isImperial returning true switches to LBS, and a null
        // displaySystem throws NullPointerException.
        WeightUnit defaultUnit = WeightUnit.KG;
        return displaySystem.isImperial() ? WeightUnit.LBS : defaultUnit;
    }

    DistanceUnit getDistanceUnit(MeasurementSystem measurementSystem) {
        DistanceUnit defaultUnit = DistanceUnit.KM;
        return measurementSystem.isImperial() ? DistanceUnit.MILES : defaultUnit;
    }

    SpeedUnit getSpeedUnit(MeasurementSystem measurementSystem) {
        // Speed and distance share the same MeasurementSystem, so both switch together, for
        // example MILES with MPH.
        SpeedUnit defaultUnit = SpeedUnit.KPH;
        return measurementSystem.isImperial() ? SpeedUnit.MPH : defaultUnit;
    }

}
