/*
 * Immutable length amount paired with its LengthUnit, stored exactly as given with no rounding,
 * unlike the distance, speed and weight values.
 */
package velrato.android.common.structure.data.measure;

/**
 * A value with a unit.
 */
public class LengthValue {
    private final float value;
    private final LengthUnit unit;

    public LengthValue(float value, LengthUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public LengthUnit getUnit() {
        return unit;
    }
}
