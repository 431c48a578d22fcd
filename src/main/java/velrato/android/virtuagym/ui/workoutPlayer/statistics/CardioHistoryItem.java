/*
 * Reads one cardio session from the cursor's current row into day and month labels plus duration,
 * distance and speed fields, which the history list holders read directly.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import velrato.android.common.structure.data.db.CursorHelper;

class CardioHistoryItem implements HistoryItem {
    private String day, month;

    public int duration;
    public float distance;
    public float speed;

    public CardioHistoryItem(Cursor cursor) {
        loadFromCursor(cursor);
    }

    /**
     * Reads the current row only, so the caller must have moved the cursor there first. Day is the
     * unpadded day of month, such as "7", and month is the full name in the default locale and
     * time zone, such as "March".
     */
    public void loadFromCursor(Cursor cursor) {
        final long timestamp = CursorHelper.getLong(cursor, "timestamp");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        day = String.valueOf(calendar.get(Calendar.DATE));
        final String pattern = "MMMM";
        month = new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
        duration = cursor.getInt(cursor.getColumnIndex("duration"));
        distance = cursor.getFloat(cursor.getColumnIndex("distance"));
        speed = cursor.getFloat(cursor.getColumnIndex("speed"));
    }

    @Override
    public String getDay() {
        return day;
    }

    @Override
    public String getMonth() {
        return month;
    }
}
