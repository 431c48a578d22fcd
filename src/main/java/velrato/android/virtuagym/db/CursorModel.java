package velrato.android.virtuagym.db;

import android.database.Cursor;

/**
 * A record that fills itself from the cursor row it is given.
 */
public interface CursorModel {

    /**
     * @return this record, filled from the current row
     */
    CursorModel fromCursor(Cursor cursor);
}
