package velrato.android.common.structure.domain.conversion;

/**
 * This class converts between centimeters and inches.
 */
public class LengthConverter {

    /**
     * Converts centimeters to inches.
     *
     * @param inCentimeters a float in centimeters
     * @return a float in inches
     */
    public float centimetersToInches(float inCentimeters) {
        // The sign is dropped, so -5.08 cm gives 2 inches. This reverses inchesToCentimeters up to
        // float rounding.
        return Math.abs(inCentimeters) * 1f / 2.54f;
    }

    /**
     * Converts inches to centimeters.
     *
     * @param inInches a float in inches
     * @return a float in centimeters
     */
    public float inchesToCentimeters(float inInches) {
        return Math.abs(inInches) * 2.54f;
    }

}
