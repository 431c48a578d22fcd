/*
 * Immutable weight amount in a WeightUnit, rounded to one decimal once in the constructor, so
 * getValue never returns finer precision than the stored tenth.
 */
package velrato.android.common.structure.data.measure;

import android.support.annotation.FloatRange;

import java.util.Locale;

/**
 * A value with a unit.
 */
public class WeightValue {
    private final float value;
    private final WeightUnit unit;

    public WeightValue(@FloatRange(from = 0) float value, WeightUnit unit) {
        this.value = roundToOneDecimal(value);
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public WeightUnit getUnit() {
        return unit;
    }

    /**
     * Limits precision to 1 decimal.
     */
    private float roundToOneDecimal(float value) {
        // Locale.ENGLISH keeps a dot separator that parseFloat can read; 72.25 becomes "72.3",
        // then 72.3f.
        return Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", value));
    }
}
