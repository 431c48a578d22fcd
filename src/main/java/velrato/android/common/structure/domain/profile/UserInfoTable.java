/*
 * Defines the SQLite schema for the user_info table: the static createTable builds it through
 * TableBuilder with a unique integer user_id as primary key and three NOT NULL columns, two text
 * and one integer is_online column.
 */
package velrato.android.common.structure.domain.profile;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;

public class UserInfoTable {

    // Creates the user_info table.
    public static void createTable(SQLiteDatabase database) {
        TableBuilder.forTable(database, "user_info")
                .addColumn("user_id", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.UNIQUE).primaryKey()
                .addColumn("user_displayname", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("user_avatar", TableBuilder.ColumnType.TEXT, TableBuilder.Constraint.NOTNULL)
                .addColumn("is_online", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .create();
    }
}
