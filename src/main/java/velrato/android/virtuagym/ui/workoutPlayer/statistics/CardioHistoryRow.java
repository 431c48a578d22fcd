/*
 * Holds one cardio session as a graph row. loadFromCursor copies the date, duration, distance,
 * kcal and speed from the current cursor row, and getRawValue and getFormattedValue return them by
 * value index 0 to 3 for bar heights and labels.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import velrato.android.common.structure.data.db.CursorHelper;

class CardioHistoryRow extends StatisticsRow {

    private String day, month;
    private int duration, kcal;
    private float distance, speed;

    public CardioHistoryRow(Cursor cursor) {
        loadFromCursor(cursor);
    }

    @Override
    void loadFromCursor(Cursor cursor) {
        final long timestamp = CursorHelper.getLong(cursor, "timestamp");
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(timestamp);
        day = String.valueOf(calendar.get(Calendar.DATE));
        // Short month name in the default locale, such as "Mar", unlike the full name in
        // CardioHistoryItem.
        final String pattern = "MMM";
        month = new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
        duration = cursor.getInt(cursor.getColumnIndex("duration"));
        distance = cursor.getFloat(cursor.getColumnIndex("distance"));
        kcal = cursor.getInt(cursor.getColumnIndex("kcal"));
        speed = cursor.getFloat(cursor.getColumnIndex("speed"));
    }

    @Override
    String getDay() {
        return day;
    }

    @Override
    String getMonth() {
        return month;
    }

    @Override
    int getRawValue(int valueIndex) {
        // Uses the same index order as CardioMaximums. Distance and speed are rounded to whole
        // numbers, so 4.6 gives 5, and any other index gives 0.
        switch (valueIndex) {
            case 0: return duration;
            case 1: return Math.round(distance);
            case 2: return kcal;
            case 3: return Math.round(speed);
        }
        return 0;
    }

    @Override
    String getFormattedValue(int valueIndex) {
        switch (valueIndex) {
            // Duration is taken as seconds, so 125 shows as "02:05" and 3725 shows as "1:02:05".
            case 0: return DateUtils.formatElapsedTime(duration);
            case 1: return formatValue(String.format("%.1f",distance));
            case 2: return String.valueOf(kcal);
            case 3: return formatValue(String.format("%.1f",speed));
        }
        return "";
    }
}
