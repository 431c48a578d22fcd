/*
 * Immutable distance amount in a DistanceUnit, rounded to one decimal once in the constructor, so
 * getValue never returns finer precision than the stored tenth.
 */
package velrato.android.common.structure.data.measure;

import android.support.annotation.FloatRange;

import java.util.Locale;

/**
 * A value with a unit.
 */
public class DistanceValue {
    private final float value;
    private final DistanceUnit unit;

    public DistanceValue(@FloatRange(from = 0) float value, DistanceUnit unit) {
        this.value = roundToOneDecimal(value);
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public DistanceUnit getUnit() {
        return unit;
    }

    /**
     * Limits precision to 1 decimal.
     */
    private float roundToOneDecimal(float value) {
        // Locale.ENGLISH keeps a dot separator that parseFloat can read; 3.46 becomes "3.5", then
        // 3.5f.
        return Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", value));
    }
}
