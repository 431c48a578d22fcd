/*
 * Lists the two activity levels, each pairing a numeric id with a string resource for its label;
 * fromId maps an id back to its level.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model;

import android.support.annotation.Nullable;

import velrato.android.virtuagym.pro.informa.R;

public enum ActivityLevel {
    LEVEL_ONE(0, R.string.activity_level_1), LEVEL_TWO(1, R.string.activity_level_2);

    private int id;
    private int labelResId;

    ActivityLevel(int id, int labelResId) {
        this.id = id;
        this.labelResId = labelResId;
    }


    public int getLabelResId() {
        return labelResId;
    }

    public int getId() {
        return id;
    }

    /**
     * Searches values() in order; fromId(1) returns LEVEL_TWO, and an id with no match, such as 2,
     * returns null.
     */
    @Nullable
    public static ActivityLevel fromId(int id) {
        for (ActivityLevel activityLevel : values()) {
            if (activityLevel.getId() == id) {
                return activityLevel;
            }
        }
        return null;
    }

}
