/*
 * Turns the club's opening periods from JSON into one OpeningHours entry per day, each holding one
 * or more time ranges. It then builds a localized status line for today: open all day, open at the
 * next start, open till the current range's end, closed since the last end, or closed. Times are
 * formatted in 24-hour or 12-hour style according to the device setting. String resources are
 * taken from the application when the object is created.
 */
package velrato.android.common.structure.domain.api.club;

import android.content.res.Resources;
import android.text.format.DateFormat;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.structure.domain.model.club.openinghours.OpeningHours;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ClubOpeningHours {

    /**
     * Starts empty and stays empty for null input; hasOpeningPeriods and getTodayOpeningHours both
     * depend on that.
     */
    private List<OpeningHours> openingPeriods = new ArrayList<>();
    /**
     * Read once at construction from the application singleton, so BaseApplication.app must
     * already be set when this object is created.
     */
    private Resources resources = BaseApplication.app.getResources();

    /**
     * Consecutive entries with the same day are merged into one OpeningHours with several ranges.
     * For example, Monday 09:00–12:00 followed by Monday 14:00–18:00 becomes one Monday entry with
     * two ranges. Only neighbouring entries are compared, so a day that appears again later gets a
     * second entry.
     */
    public ClubOpeningHours(List<ClubOpeningPeriodJsonModel> jsonModels) {
        if (jsonModels != null) {
            for (int i = 0; i < jsonModels.size(); i++) {
                ClubOpeningPeriodJsonModel clubOpeningPeriodJsonModel = jsonModels.get(i);
                int day = clubOpeningPeriodJsonModel.day;
                String start = clubOpeningPeriodJsonModel.start;
                String end = clubOpeningPeriodJsonModel.end;
                // The first entry has no previous day to compare with, so it always opens a new
                // OpeningHours.
                if (i == 0) {
                    openingPeriods.add(new OpeningHours(day, start, end));
                } else {
                    // Only the most recently added day is compared with the current entry's day.
                    OpeningHours openingHours = openingPeriods.get(openingPeriods.size() - 1);
                    boolean isUniqueDay = day != openingHours.getDay();
                    if (!isUniqueDay) {
                        openingHours.addRange(start, end);
                    } else {
                        //new day
                        openingPeriods.add(new OpeningHours(day, start, end));
                    }
                }
            }
        }
    }

    /**
     * Returns the status text for the first stored entry whose day matches today. It returns the
     * closed text when no entry matches, and an empty string when there are no periods at all.
     */
    public String getTodayOpeningHours() {
        if (!openingPeriods.isEmpty()) {
            // Calendar counts Sunday as 1; opening periods count Monday as 1 and Sunday as 7
            int calendarDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // For example, Tuesday is 3 in Calendar and becomes 2, while Sunday (1) becomes 7.
            int periodDay = calendarDay == 1 ? 7 : calendarDay - 1;

            for (int i = 0; i < openingPeriods.size(); i++) {
                OpeningHours openingHours = openingPeriods.get(i);
                if (openingHours.getDay() == periodDay) {
                    // All-day opening short-circuits before any range is examined.
                    if (openingHours.isAllDay()) {
                        return this.resources.getString(R.string.clubinfo_today_opening_hours_24h);
                    }

                    // Ranges are checked in stored order against the current time. Take ranges
                    // 09:00–12:00 and 14:00–18:00 at 13:00: the first range is neither ahead nor
                    // running, so the loop moves on, and 13:00 is before 14:00, giving the "open
                    // at 14:00" text.
                    Calendar now = Calendar.getInstance();
                    List<OpeningHours.TimeRange> ranges = openingHours.getRanges();
                    for (int j = 0; j < ranges.size(); j++) {
                        OpeningHours.TimeRange timeRange = ranges.get(j);
                        Calendar start = timeRange.getStart();
                        Calendar end = timeRange.getEnd();
                        if (now.before(start)) {
                            return formatOpenAt(start);
                        } else if (now.before(end)) {
                            return formatOpenTill(end);
                        }
                    }

                    // Reached only when now is past every range, so the last range's end is shown
                    // as the closing time.
                    return formatClosedSince(ranges.get(ranges.size() - 1).getEnd());
                }
            }

            // A day with no entry is reported as closed.
            return this.resources.getString(R.string.closed);
        }

        // An empty string means no hours are known, as opposed to closed.
        return "";
    }

    private String formatOpenTill(Calendar calendar) {
        // Only the closing time is normalized, so an end at midnight reads as 24:00 rather than as
        // the start of the day.
        return normalizeMidnight(formatTime(this.resources.getString(R.string.open_till), calendar));
    }

    private String formatOpenAt(Calendar calendar) {
        return formatTime(this.resources.getString(R.string.open_at), calendar);
    }

    private String formatClosedSince(Calendar calendar) {
        return formatTime(this.resources.getString(R.string.closed_since), calendar);
    }

    private String formatTime(String prefix, Calendar calendar) {
        // Follows the device's clock setting, and Locale.ENGLISH keeps digits ASCII. For example,
        // 14:05 gives "prefix 14:05" in 24-hour style and "prefix 02:05 pm" in 12-hour style.
        if (DateFormat.is24HourFormat(BaseApplication.app)) {
            return String.format(Locale.ENGLISH, "%s %02d:%02d",
                    prefix,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
            );
        } else {
            // Calendar.HOUR is 0 for noon and midnight; a 12-hour clock shows 12
            int hour = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
            return String.format(Locale.ENGLISH, "%s %02d:%02d %s",
                    prefix,
                    hour,
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.AM_PM) == Calendar.PM ? "pm" : "am"
            );
        }
    }

    private String normalizeMidnight(String time) {
        // Only the 24-hour form can produce 00:00, because the 12-hour form shows midnight as
        // 12:00 am, so this replacement has no effect there.
        if (time.contains("00:00")) {
            return time.replace("00:00", "24:00");
        }

        return time;
    }

    public boolean hasOpeningPeriods() {
        return openingPeriods.size() != 0;
    }

    /**
     * Returns the internal list itself, so changes made by callers also change this object's
     * state.
     */
    public List<OpeningHours> getOpeningPeriods() {
        return openingPeriods;
    }
}
