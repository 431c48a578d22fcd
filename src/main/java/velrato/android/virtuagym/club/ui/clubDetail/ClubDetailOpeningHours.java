/*
 * Builds the expanded opening-hours list: one row per weekday from the model's opening periods, a
 * closed row for each day without one, and an optional notes line at the end. setOpeningHours
 * rebuilds the children on each call. formatTime and replaceMidnight turn range times into text,
 * and OpeningHoursViewHolder fills each row and bolds today's.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.model.club.openinghours.OpeningHours;
import velrato.android.virtuagym.pro.informa.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ClubDetailOpeningHours extends LinearLayout {
    private final Context context;

    public ClubDetailOpeningHours(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setOpeningHours(ClubDetailModel model) {
        // Clearing first keeps repeated binds from stacking duplicate rows.
        removeAllViews();

        // getWeekdays is indexed by Calendar day constants, so index 1 is Sunday and index 0 is
        // empty; the empty check below skips that slot when capitalising.
        String[] weekDaysSundayFrist = new DateFormatSymbols(Locale.getDefault()).getWeekdays();
        for (int i = 0; i < weekDaysSundayFrist.length; i++) {
            if (weekDaysSundayFrist[i] != null && weekDaysSundayFrist[i].length() > 0) {
                weekDaysSundayFrist[i] = Character.toUpperCase(weekDaysSundayFrist[i].charAt(0)) + weekDaysSundayFrist[i].substring(1);
            }
        }

        List<OpeningHours> openingHoursList = model.getOpeningPeriods();
        List<Integer> addedDays = new ArrayList<>();
        for (int i = 0; i < openingHoursList.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.club_detail_opening_hours_item, this, false);
            OpeningHours openingHours = openingHoursList.get(i);
            String openingHoursString;

            if (openingHours.isAllDay()) {
                openingHoursString = getResources().getString(R.string.clubinfo_opening_hours_open24h);
            } else {
                StringBuilder stringBuilder = new StringBuilder();

                for (int j = 0; j < openingHours.getRanges().size(); j++) {
                    OpeningHours.TimeRange timeRange = openingHours.getRanges().get(j);
                    // Each range becomes text such as "09:00 - 17:00"; only the end time passes
                    // through replaceMidnight.
                    stringBuilder.append(String.format("%s - %s", formatTime(timeRange.getStart()), replaceMidnight(formatTime(timeRange.getEnd()))));

                    // A newline goes between ranges but not after the last, so two ranges give two
                    // lines.
                    boolean isAdded = j < openingHours.getRanges().size() - 1;
                    if (isAdded) {
                        stringBuilder.append("\n");
                    }
                }

                openingHoursString = stringBuilder.toString();
            }

            // Model days run Monday 1 to Sunday 7, while Calendar counts Sunday as 1. Day 1 maps
            // to 2 (Monday), day 6 to 7 (Saturday), and day 7 wraps to 1 (Sunday).
            int day = openingHours.getDay() == 7 ? 1 : openingHours.getDay() + 1;
            boolean isDayToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == day;
            OpeningHoursViewHolder holder = new OpeningHoursViewHolder(view);
            holder.bind(weekDaysSundayFrist[day], openingHoursString, isDayToday);
            addView(view);
            addedDays.add(day);
        }

        // Add closed days
        for (int i = 1; i <= 7; i++) {
            if (!addedDays.contains(i)) {
                View view = LayoutInflater.from(context).inflate(R.layout.club_detail_opening_hours_item, this, false);
                boolean isDayToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == i;
                OpeningHoursViewHolder holder = new OpeningHoursViewHolder(view);
                holder.bind(weekDaysSundayFrist[i], getResources().getString(R.string.closed), isDayToday);
                // The index i - 2 places the row where that weekday falls in a Monday-first list.
                // With Monday and Tuesday present and Wednesday (4) missing, the row goes in at
                // index 2. Sunday (1) gives -1, which addView treats as appending at the end.
                addView(view, i - 2);
            }
        }

        // Notes are appended after all day rows, so they always come last.
        if (model.hasHoursNotes()) {
            TextView openingNoteTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.club_detail_opening_notes, this, false);
            openingNoteTextView.setText(model.getHoursNotes());
            addView(openingNoteTextView);
        }
    }

    private String formatTime(Calendar time) {
        String timeString;
        if (DateFormat.is24HourFormat(context)) {
            timeString = String.format(Locale.ENGLISH, "%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        } else {
            // In 12-hour mode HOUR 0 is shown as 12, so 00:30 becomes "12:30 am" and 13:05 becomes
            // "01:05 pm". Locale.ENGLISH keeps the digits ASCII.
            timeString =  String.format(Locale.ENGLISH, "%02d:%02d %s", time.get(Calendar.HOUR) == 0 ? 12 : time.get(Calendar.HOUR), time.get(Calendar.MINUTE), time.get(Calendar.AM_PM) == Calendar.PM ? "pm" : "am");
        }
        return timeString;
    }

    private String replaceMidnight(String time) {
        // Only in 24-hour mode is an end time of 00:00 written as 24:00, so a range closing at
        // midnight reads "18:00 - 24:00". 12-hour text never contains 00:00, because hour 0 prints
        // as 12.
        if (time.contains("00:00") && DateFormat.is24HourFormat(context)) {
            return time.replace("00:00", "24:00");
        } else {
            return time;
        }
    }

    class OpeningHoursViewHolder {
        @InjectView(R.id.week_day)
        TextView weekDay;
        @InjectView(R.id.opening_hours)
        TextView openingHours;

        public OpeningHoursViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bind(String dayOfWeek, String openingTime, boolean isDayToday) {

            weekDay.setText(dayOfWeek);
            openingHours.setText(openingTime);

            if (isDayToday) {
                weekDay.setTypeface(weekDay.getTypeface(), Typeface.BOLD);
                // openingHours takes weekDay's typeface, which was just made bold, so both texts
                // of today's row match.
                openingHours.setTypeface(weekDay.getTypeface(), Typeface.BOLD);
            }
        }
    }
}
