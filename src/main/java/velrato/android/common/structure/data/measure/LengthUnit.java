/*
 * Enum mapping CM and INCH to a string resource id and a fixed plain label; only the label has a
 * getter.
 */
package velrato.android.common.structure.data.measure;

import velrato.android.virtuagym.pro.informa.R;

/**
 * The length units we can work with.
 */
public enum LengthUnit {
    CM(R.string.cm, "cm"),
    INCH(R.string.inch, "inch");

    private int nameRes;
    private String label;

    LengthUnit(int nameRes, String label) {
        this.nameRes = nameRes;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
