/*
 * Enum mapping KG and LBS to a string resource id for the unit and a fixed plain label;
 * ProfilePreferences maps its stored metric flag onto these two constants.
 */
package velrato.android.common.structure.data.measure;

import velrato.android.virtuagym.pro.informa.R;

/**
 * The weight units we can work with.
 */
public enum WeightUnit {
    KG(R.string.weight_unit_metric, "kg"),
    LBS(R.string.weight_unit_imperial, "lbs");

    private int unitRes;
    private String label;

    WeightUnit(int unitRes, String label) {
        this.unitRes = unitRes;
        this.label = label;
    }

    public int getUnitRes() {
        return unitRes;
    }

    public String getLabel() {
        return label;
    }
}
