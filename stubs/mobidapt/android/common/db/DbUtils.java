// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.db;

import mobidapt.android.common.util.DatabaseHelpers;

/**
 * Database helpers; createTable and the column types come from {@link TableBuilder}.
 */
public class DbUtils extends TableBuilder {

    private DbUtils() {
        super(null, null);
    }

    /**
     * The text as a quoted SQL string literal.
     */
    public static String sqlEscapeString(String text) {
        return DatabaseHelpers.sqlEscapeString(text);
    }
}
