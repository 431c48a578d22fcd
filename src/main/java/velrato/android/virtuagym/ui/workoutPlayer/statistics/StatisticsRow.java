/*
 * Base for one graph row read from a cursor: date labels plus numeric values addressed by index,
 * each available as a raw integer for sizing and a formatted string for display.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;

abstract class StatisticsRow {

    abstract String getDay();

    abstract String getMonth();

    abstract void loadFromCursor(Cursor cursor);

    abstract int getRawValue(int valueIndex);

    abstract String getFormattedValue(int valueIndex);

    // Drops a trailing ".0" or ",0" decimal part.
    String formatValue(String text) {
        if (text.endsWith(".0")) {
            text = text.replace(".0", "");
        }
        if (text.endsWith(",0")) {
            text = text.replace(",0", "");
        }
        return text;
    }
}
