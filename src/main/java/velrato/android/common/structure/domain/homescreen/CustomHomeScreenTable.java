/*
 * Defines the custom_home_screen_settings table. It holds the column names, which
 * CustomHomeScreenQuery reads from the same package, and createTable, which builds the table
 * through TableBuilder on the given database.
 */
package velrato.android.common.structure.domain.homescreen;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;

public class CustomHomeScreenTable {

    /**
     * CustomHomeScreenInserter and CustomHomeScreenDeleter repeat this name as a string literal
     * rather than using the constant, so a rename has to change all three.
     */
    static final String TABLE_NAME = "custom_home_screen_settings";

    static final String CLUB_ID = "club_id";
    static final String BACKGROUND_COLOR = "background_color";
    static final String ITEMS_PER_ROW = "items_per_row";
    static final String HORIZONTAL_TEXT_ALIGNMENT = "horizontal_text_alignment";
    /**
     * Stored in an INTEGER column, as declared in createTable.
     */
    static final String TEXT_SHADOW_ENABLED = "text_shadow_enabled";
    static final String SHAPE = "shape";

    public static void createTable(SQLiteDatabase db) {
        // club_id is NOT NULL and UNIQUE, so at most one row exists per club, and a replace for a
        // stored club overwrites that row. Every other column is also NOT NULL, so the mapper has
        // to supply a value for each one.
        TableBuilder.create(db, TABLE_NAME)
                .begin()
                    .addColumn(CLUB_ID, TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL, TableBuilder.Constraint.UNIQUE)
                .next()
                    .addColumn(BACKGROUND_COLOR, TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                    .addColumn(ITEMS_PER_ROW, TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                    .addColumn(HORIZONTAL_TEXT_ALIGNMENT, TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                    .addColumn(TEXT_SHADOW_ENABLED, TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                    .addColumn(SHAPE, TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .execute();
    }
}
