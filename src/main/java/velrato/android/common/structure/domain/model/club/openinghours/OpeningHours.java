/*
 * Collects the opening time ranges of one day. Each range is made from time strings that are
 * parsed into Calendar values on the current date. The constructor always adds a first range, so
 * the range list is never empty, and addRange appends further ranges. isAllDay treats a single
 * range whose start and end share the same hour and minute as open all day.
 */
package velrato.android.common.structure.domain.model.club.openinghours;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OpeningHours {
    private final int day;
    /**
     * getRanges returns this list itself, not a copy.
     */
    private List<TimeRange> ranges = new ArrayList<>();

    public OpeningHours(int day, String start, String end) {
        this.day = day;
        ranges.add(new TimeRange(start, end));
    }

    public int getDay() {
        return day;
    }

    public List<TimeRange> getRanges() {
        return ranges;
    }

    public void addRange(String start, String end) {
        ranges.add(new TimeRange(start, end));
    }

    /**
     * Only a single range can count as all day. For example, "00:00:00" to "00:00:00" becomes
     * start 0:00 and end 0:00 on the next day, so hour and minute match and the result is true.
     * Any range with equal hour and minute, such as "08:00" to "08:00", also returns true.
     */
    public boolean isAllDay() {
        boolean isAllDay = false;
        if (ranges.size() == 1) {
            Calendar start = ranges.get(0).getStart();
            Calendar end = ranges.get(0).getEnd();
            boolean hoursAreEqual = start.get(Calendar.HOUR_OF_DAY) ==  end.get(Calendar.HOUR_OF_DAY);
            boolean minutesAreEqual = start.get(Calendar.MINUTE) ==  end.get(Calendar.MINUTE);
            isAllDay = hoursAreEqual && minutesAreEqual;
        }
        return isAllDay;
    }

    public class TimeRange {
        private final Calendar start;
        private final Calendar end;

        public TimeRange(String start, String end) {
            this.start = parseTime(start);
            this.end = parseTime(normalizeEndTime(end));
        }

        /**
         * Resets the current date to midnight, then adds the hours and minutes parsed from the
         * string; any seconds part is ignored. A string without a colon throws when timeParts[1]
         * is read.
         */
        private Calendar parseTime(String time) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.AM_PM, Calendar.AM);
            String [] timeParts = time.split(":");
            int hours = Integer.parseInt(timeParts[0]);
            int minutes = Integer.parseInt(timeParts[1]);
            // Adding rather than setting lets "24:00:00" roll over to midnight of the next day.
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            calendar.add(Calendar.MINUTE, minutes);
            return calendar;
        }

        // An end time of midnight means the end of the day.
        @NonNull
        private String normalizeEndTime(String end) {
            // Only the exact string "00:00:00" is rewritten; "00:00" is left unchanged and parses
            // as midnight of the current day.
            return end.equals("00:00:00") ? "24:00:00" : end;
        }

        public Calendar getStart() {
            return start;
        }

        public Calendar getEnd() {
            return end;
        }
    }
}
