package velrato.android.common.structure.domain.conversion;

import java.util.concurrent.TimeUnit;

/**
 * A length of time, kept to 1/100 s. It can be read whole (in seconds) or split into hours,
 * minutes, seconds and hundredths.
 */
public class Duration {

    public static final Duration ZERO = new Duration(0, TimeUnit.SECONDS);

    private final long hundredths;

    public Duration(long value, TimeUnit unit) {
        this.hundredths = unit.toMillis(value) / 10;
    }

    public Duration(int hours, int minutes, int seconds, int hundredths) {
        this.hundredths = ((hours * 60L + minutes) * 60L + seconds) * 100L + hundredths;
    }

    public int getHours() {
        return (int) (toSeconds() / 3600);
    }

    /**
     * The minutes past the whole hours, 0 to 59.
     */
    public int getMinutes() {
        return (int) (toSeconds() % 3600 / 60);
    }

    /**
     * The whole duration in whole seconds.
     */
    public int getSeconds() {
        return (int) toSeconds();
    }

    /**
     * The hundredths past the whole seconds, 0 to 99.
     */
    public int getHundredths() {
        return (int) (hundredths % 100);
    }

    public long toSeconds() {
        return hundredths / 100;
    }

    public float getTotalSeconds() {
        return hundredths / 100f;
    }

    /**
     * The whole duration in seconds, so durations built in different units compare correctly.
     */
    public long getValue() {
        return toSeconds();
    }
}
