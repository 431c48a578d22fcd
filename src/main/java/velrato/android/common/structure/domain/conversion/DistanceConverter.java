package velrato.android.common.structure.domain.conversion;

/**
 * This class converts between miles and kilometers.
 */
public class DistanceConverter {

    /**
     * Converts miles to kilometers.
     *
     * @param inMiles a float in miles
     * @return a float in kilometers
     */
    public float milesToKilometers(float inMiles) {
        // Math.abs drops the sign, so -2 miles gives about 3.22 km. A negative distance is never
        // returned.
        return Math.abs(inMiles) * 1.60934f;
    }

    /**
     * Converts kilometers to miles.
     *
     * @param inKilometers a float in kilometers
     * @return a float in miles
     */
    public float kilometersToMiles(float inKilometers) {
        return Math.abs(inKilometers) * 1f / 1.60934f;
    }

}
