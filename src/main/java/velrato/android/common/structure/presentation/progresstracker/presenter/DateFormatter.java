/*
 * Formats a Moment's millisecond value as text, using one of three fixed SimpleDateFormat patterns
 * in the caller's locale.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import java.text.SimpleDateFormat;
import java.util.Locale;

import velrato.android.common.structure.data.measure.Moment;

public class DateFormatter {

    public String format(DatePattern datePattern, Moment timestamp, Locale locale) {
        // A new formatter per call means no SimpleDateFormat instance, which is not thread-safe,
        // is shared between calls.
        SimpleDateFormat formatter = new SimpleDateFormat(datePattern.getPattern(), locale);
        return formatter.format(timestamp.getMillis());
    }

    public enum DatePattern {
        _1_JAN_1970("d MMM y"),
        _1_01_1970_HYPHENATED("d-M-y"),
        _JANUARY_1("MMMM d");

        private String pattern;

        DatePattern(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }
}
