/*
 * Enum pairing each distance unit, KM and MILES, with two Android string resource ids, one for the
 * unit label and one for its name, returned by plain getters.
 */
package velrato.android.common.structure.data.measure;

import velrato.android.virtuagym.pro.informa.R;

/**
 * The distance units we can work with.
 */
public enum DistanceUnit {
    KM(R.string.distance_unit_metric, R.string.distance_metric),
    MILES(R.string.distance_unit_imperial, R.string.distance_imperial);

    private int unitRes;
    private int nameRes;

    DistanceUnit(int unitRes, int nameRes) {
        this.unitRes = unitRes;
        this.nameRes = nameRes;
    }

    public int getUnitRes() {
        return unitRes;
    }

    public int getNameRes() {
        return nameRes;
    }
}
