package velrato.android.common.structure.domain.conversion;

/**
 * {@link DurationFormatter} is a class that formats durations.
 * Eg. it converts a duration specified in seconds to hours, minutes, seconds and milliseconds.
 */
public class DurationFormatter {

    /**
     * Formats the provided duration in seconds to {@link Duration} with precision to 1/100s.
     * Durations of 0s or less, or longer than 24 hours, give {@link Duration#ZERO}.
     *
     * @param durationSeconds  The duration in seconds that needs to be formatted to hours, minutes and seconds.
     * @return {@link Duration} formatted
     */
    public Duration format(float durationSeconds) {

        // The upper bound is inclusive. Exactly 86400 s passes the check and formats as 24 h 0 m 0
        // s.
        if (durationSeconds > 24 * 60 * 60 || durationSeconds <= 0f) {
            return Duration.ZERO;
        }

        // Whole units come from the whole seconds of the duration rounded to hundredths. For
        // example, 3725.4 s gives 3725, which gives 1 h 2 m 5 s.
        int durationInHundredths = Math.round(durationSeconds * 100f);
        int durationInSecondsRounded = durationInHundredths / 100;

        int hours = durationInSecondsRounded / 3600;
        int minutes = (durationInSecondsRounded % 3600 ) / 60;
        int seconds = durationInSecondsRounded  % 60;

        // The fraction is kept in hundredths of a second, so 3725.4 s gives 40.
        int millis = durationInHundredths % 100;

        return new Duration(hours, minutes, seconds, millis);
    }

}
