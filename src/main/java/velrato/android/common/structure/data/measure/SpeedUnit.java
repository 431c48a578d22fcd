/*
 * Enum pairing each speed unit, KPH and MPH, with two Android string resource ids, one for the
 * unit label and one for its name, returned by plain getters.
 */
package velrato.android.common.structure.data.measure;

import velrato.android.virtuagym.pro.informa.R;

/**
 * The speed units we can work with.
 */
public enum SpeedUnit {
    KPH(R.string.speed_unit_metric, R.string.speed_metric),
    MPH(R.string.speed_unit_imperial, R.string.speed_imperial);

    private final int unitRes;
    private final int nameRes;

    SpeedUnit(int unitRes, int nameRes) {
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
