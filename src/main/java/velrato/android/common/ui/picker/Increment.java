package velrato.android.common.ui.picker;

/**
 * A step size together with a printf format showing as many decimals as the step has.
 */
public final class Increment {

    private float step;
    private String format;

    /**
     * A picker with an increment uses fake values to actually change values only by the increment.
     * See the static factory methods to get the values.
     *
     * @param step The increment value.
     */
    Increment(float step, String format) {
        this.step = step;
        this.format = format;
    }

    public static Increment ofUnit() {
        return ofStep(1f);
    }

    public static Increment ofHalf() {
        return ofStep(0.5f);
    }

    public static Increment ofTenth() {
        return ofStep(0.1f);
    }

    public float getStep() {
        return step;
    }

    public String getFormat() {
        return format;
    }

    public static Increment ofStep(float step) {
        // E.g. step 0.5 gives "%.1f" and step 1 gives "%.0f".
        String format = "%." + countDecimals(step) + "f";
        return new Increment(step, format);
    }

    /**
     * Count the number of decimals in the string form of the given number, 0 for whole numbers.
     */
    private static int countDecimals(float n) {
        // Casting to long truncates, so the two are equal only for whole numbers.
        boolean hasDecimals = n != (long) n;

        if (!hasDecimals) {
            return 0;
        } else {
            // Counts the digits after the dot in Float.toString, e.g. 0.25 gives 2.
            return String.valueOf(n).split("\\.")[1].length();
        }
    }

}
