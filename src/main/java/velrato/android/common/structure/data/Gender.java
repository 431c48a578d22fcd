/*
 * Two fixed genders, each pairing a string resource id for its display label with a one-letter
 * code, set once by the constructor and read through getters.
 */
package velrato.android.common.structure.data;

import velrato.android.virtuagym.pro.informa.R;

public enum Gender {
    MALE(R.string.male, "m"),
    FEMALE(R.string.female, "f");

    private int labelRes;
    private String code;

    Gender(int labelRes, String code) {
        this.labelRes = labelRes;
        this.code = code;
    }

    public int getLabelRes() {
        return labelRes;
    }
    public String getCode() {
        return code;
    }
}
