package velrato.android.common.structure.data.measure;

import velrato.android.common.AppResources.StringIds;

/**
 * The speed units we can work with.
 */
public enum SpeedUnit {
    /**
     * Each constant carries a unit string resource and a name string resource.
     */
    KPH(StringIds.speed_unit_metric, StringIds.speed_metric),
    MPH(StringIds.speed_unit_imperial, StringIds.speed_imperial);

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
