// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public class DatabaseHelpers {

    public static void dropTable(SQLiteDatabase db, String table) {
        db.execSQL("DROP TABLE IF EXISTS " + table);
    }

    /**
     * Deletes every row of the table.
     */
    public static void truncateTable(SQLiteDatabase db, String table) {
        db.delete(table, null, null);
    }

    /**
     * Creates the index named table_col1_col2_idx on the columns, unless it exists already.
     */
    public static void createIndex(SQLiteDatabase db, String table, String[] columns) {
        db.execSQL("CREATE INDEX IF NOT EXISTS " + table + "_" + TextUtils.join("_", columns) + "_idx ON "
                + table + " (" + TextUtils.join(", ", columns) + ")");
    }

    /**
     * The first column of the first row as a long; 0 when that value is null.
     *
     * @throws android.database.sqlite.SQLiteDoneException when there is no row
     */
    public static long longForQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
        return DatabaseUtils.longForQuery(db, sql, selectionArgs);
    }

    /**
     * The first column of the first row as text.
     *
     * @throws android.database.sqlite.SQLiteDoneException when there is no row
     */
    public static String stringForQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
        return DatabaseUtils.stringForQuery(db, sql, selectionArgs);
    }

    /**
     * Copies the current row of the cursor into the values.
     */
    public static void cursorRowToContentValues(Cursor cursor, ContentValues values) {
        DatabaseUtils.cursorRowToContentValues(cursor, values);
    }

    /**
     * The text as a quoted SQL string literal.
     */
    public static String sqlEscapeString(String text) {
        return DatabaseUtils.sqlEscapeString(text);
    }
}
