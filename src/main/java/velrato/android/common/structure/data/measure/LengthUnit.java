package velrato.android.common.structure.data.measure;

import velrato.android.common.AppResources.StringIds;

/**
 * The length units we can work with.
 */
public enum LengthUnit {
    /**
     * The label is a fixed string rather than a string resource.
     */
    CM(StringIds.cm, "cm"),
    INCH(StringIds.inch, "inch");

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
