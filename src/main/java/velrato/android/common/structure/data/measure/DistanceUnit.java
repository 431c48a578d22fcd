package velrato.android.common.structure.data.measure;

import velrato.android.common.AppResources.StringIds;

/**
 * The distance units we can work with.
 */
public enum DistanceUnit {
    /**
     * Each constant carries a unit string resource and a name string resource.
     */
    KM(StringIds.distance_unit_metric, StringIds.distance_metric),
    MILES(StringIds.distance_unit_imperial, StringIds.distance_imperial);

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
