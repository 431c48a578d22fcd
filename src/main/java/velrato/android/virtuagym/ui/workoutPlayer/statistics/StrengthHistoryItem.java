/*
 * Reads one strength session from the cursor's current row: day and full month labels, plus
 * per-set reps and weights decoded from the row's blob columns.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import velrato.android.common.ArrayByteConverter;
import velrato.android.common.structure.data.db.CursorHelper;

class StrengthHistoryItem implements HistoryItem {
    private String day, month;

    public int[] reps;
    public float[] weights;

    public StrengthHistoryItem(Cursor cursor) {
        loadFromCursor(cursor);
    }

    public void loadFromCursor(Cursor cursor) {
        final long timestamp = CursorHelper.getLong(cursor, "timestamp");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        day = String.valueOf(calendar.get(Calendar.DATE));
        final String pattern = "MMMM";
        month = new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
        // Unlike StrengthHistoryRow, this keeps whatever the converter returns, including null, so
        // code that reads reps or weights must allow for null.
        reps = ArrayByteConverter.bytesToInts(cursor.getBlob(cursor.getColumnIndex("reps")));
        weights = ArrayByteConverter.bytesToFloats(cursor.getBlob(cursor.getColumnIndex("weights")));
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
