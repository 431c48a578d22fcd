package velrato.android.virtuagym.db;

import android.database.Cursor;

/**
 * Fills a record from the row the cursor is positioned on.
 */
public class CursorModelLoader {

    public static CursorModel load(CursorModel model, Cursor cursor) {
        return model.fromCursor(cursor);
    }
}
