/*
 * Immutable speed amount in a SpeedUnit, rounded to one decimal once in the constructor, so
 * getValue never returns finer precision than the stored tenth.
 */
package velrato.android.common.structure.data.measure;

import android.support.annotation.FloatRange;

import java.util.Locale;

/**
 * A value with a unit.
 */
public class SpeedValue {
    private final float value;
    private final SpeedUnit unit;

    public SpeedValue(@FloatRange(from = 0) float value, SpeedUnit unit) {
        this.value = roundToOneDecimal(value);
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public SpeedUnit getUnit() {
        return unit;
    }

    /**
     * Limits precision to 1 decimal.
     */
    private float roundToOneDecimal(float value) {
        // Locale.ENGLISH keeps a dot separator that parseFloat can read; 12.34 becomes "12.3",
        // then 12.3f.
        return Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", value));
    }
}
