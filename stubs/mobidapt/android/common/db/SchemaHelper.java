// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.db;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.util.DatabaseHelpers;

/**
 * Schema helpers; createTable and the column types come from {@link TableBuilder}.
 */
public class SchemaHelper extends TableBuilder {

    private SchemaHelper() {
        super(null, null);
    }

    /**
     * Creates the index named table_col1_col2_idx on the columns, unless it exists already.
     */
    public static void createIndex(SQLiteDatabase db, String table, String[] columns) {
        DatabaseHelpers.createIndex(db, table, columns);
    }
}
