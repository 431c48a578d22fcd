// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import android.content.ContentValues;
import android.database.Cursor;

public class CursorUtils {

    /**
     * Copies the current row of the cursor into the values.
     */
    public static void cursorRowToContentValues(Cursor cursor, ContentValues values) {
        DatabaseHelpers.cursorRowToContentValues(cursor, values);
    }
}
