/*
 * Declares the navigation_item table through TableBuilder: an integer primary key, a group of NOT
 * NULL id and flag columns, and optional text and integer fields for the menu entry, the home
 * screen tile, colours and links.
 */
package velrato.android.common.structure.domain.navigationitem;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;

public class NavigationItemTable {
    /**
     * The builder chain only describes columns; the table is created by the final create() call,
     * which needs a database that can run schema changes.
     */
    public static void createTable(SQLiteDatabase db) {
        // Columns without a constraint accept NULL, so any row written here must carry club_id,
        // menu_item_visible, home_screen_visible, pro_only and deleted, or SQLite rejects the
        // insert for a NOT NULL violation. indexed() is chained after four columns:
        // navigation_item_id, club_id, menu_item_visible and home_screen_visible.
        TableBuilder.forTable(db, "navigation_item")
                .column("navigation_item_id", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.PRIMARY_KEY)
                    .indexed()
                .column("club_id", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                    .indexed()
                .column("menu_item_visible", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                    .indexed()
                .column("menu_item_label", TableBuilder.ColumnType.TEXT)
                .column("menu_item_order", TableBuilder.ColumnType.INTEGER)
                .column("menu_item_icon_android", TableBuilder.ColumnType.TEXT)
                .column("menu_item_bottom_divider", TableBuilder.ColumnType.INTEGER)
                .column("home_screen_visible", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                    .indexed()
                .column("home_screen_label", TableBuilder.ColumnType.TEXT)
                .column("home_screen_order", TableBuilder.ColumnType.INTEGER)
                .column("home_screen_picture", TableBuilder.ColumnType.TEXT)
                .column("item_background_color", TableBuilder.ColumnType.TEXT)
                .column("pro_only", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .column("app_link", TableBuilder.ColumnType.TEXT)
                .column("web_link_authentication_method", TableBuilder.ColumnType.TEXT)
                .column("deleted", TableBuilder.ColumnType.INTEGER, TableBuilder.Constraint.NOTNULL)
                .create();
    }
}
