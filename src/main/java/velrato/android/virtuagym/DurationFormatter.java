/*
 * Builds readable duration text by splitting a number of seconds into hours, minutes and seconds
 * and joining the non-zero parts with spaces, using plural resources so each part agrees with its
 * count.
 */
package velrato.android.virtuagym;

import android.content.res.Resources;

import velrato.android.virtuagym.pro.informa.R;

import java.text.SimpleDateFormat;

public class DurationFormatter {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM");

    /**
     * @param seconds duration in seconds
     * @return duration formatted as string, e.g. 2 hours 15 minutes
     */
    public static String formatDuration(Resources resources, long seconds) {
        String durationText = "";
        // Each step removes the whole units already counted: 8130 seconds gives 2 hours, leaving
        // 930, which gives 15 minutes, leaving 30 seconds.
        int hours = (int) (seconds / 3600);
        seconds -= (hours * 3600);
        int minutes = (int) (seconds / 60);
        seconds -= (minutes * 60);

        // Zero parts are left out, so 0 seconds returns an empty string, and any negative input
        // also yields empty text because every part is then zero or negative.
        if (hours > 0) {
            durationText = resources.getQuantityString(R.plurals.duration_hours, hours, hours);
        }
        if (minutes > 0) {
            // The space is added only between parts, so the text never starts with a space.
            if (durationText.length() > 0) durationText += " ";
            durationText += resources.getQuantityString(R.plurals.duration_minutes, minutes, minutes);
        }
        if (seconds > 0) {
            if (durationText.length() > 0) durationText += " ";
            durationText += resources.getQuantityString(R.plurals.duration_seconds, (int) seconds, (int) seconds);
        }
        return durationText;
    }
}
