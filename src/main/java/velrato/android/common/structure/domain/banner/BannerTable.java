/*
 * Defines the schema of the "banner" table and adds an index on its validity window.
 */
package velrato.android.common.structure.domain.banner;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.SchemaHelper;

public class BannerTable {
    /**
     * Only "id" gets an explicit type and constraints, INTEGER, NOT NULL and UNIQUE. The other
     * columns are declared by name alone, so they take whatever default the schema builder
     * applies.
     */
    public static void createTable(SQLiteDatabase db) {
        SchemaHelper.createTable(db, "banner")
                .columns()
                .column("id", SchemaHelper.ColumnType.INTEGER, SchemaHelper.Constraint.NOTNULL, SchemaHelper.Constraint.UNIQUE)
                .then()
                .column("title")
                .column("image")
                .column("link")
                .column("app_link")
                .column("app_link_data")
                .column("valid_from")
                .column("valid_till")
                .column("club_id")
                .column("target")
                .column("deleted")
                .column("modified")
                .then()
                .column("created")
                .execute();

        // A composite index on valid_from then valid_till, which helps lookups that filter on
        // those columns in that order.
        SchemaHelper.createIndex(db, "banner", new String[]{"valid_from", "valid_till"});
    }
}
