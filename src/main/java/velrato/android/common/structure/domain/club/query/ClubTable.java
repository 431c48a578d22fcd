/*
 * Creates the club table in a given SQLiteDatabase through the TableBuilder fluent chain. Each
 * column is declared with a name, a type and optional constraints, and the statement runs only
 * when execute is called at the end.
 */
package velrato.android.common.structure.domain.club.query;

import android.database.sqlite.SQLiteDatabase;

import mobidapt.android.common.db.TableBuilder;
import mobidapt.android.common.db.TableBuilder.ColumnConstraint;
import mobidapt.android.common.db.TableBuilder.ColumnType;

public class ClubTable {

    public static void createTable(SQLiteDatabase db) {
        // The table name must match the "club" string that ClubQuery selects from and joins
        // against, so renaming it means changing both. Editing this column list changes only what
        // createTable builds; it does not alter a club table that already exists.
        TableBuilder.table(db, "club").create()
            .column("id", ColumnType.INTEGER, ColumnConstraint.NOTNULL).primaryKey()
            .column("url_id", ColumnType.TEXT)
            .column("name", ColumnType.TEXT, ColumnConstraint.NOTNULL)
            .column("description", ColumnType.TEXT)
            .column("domain", ColumnType.TEXT, ColumnConstraint.NOTNULL)
            .column("logo", ColumnType.TEXT)
            .column("print_logo", ColumnType.TEXT)
            .column("logobg", ColumnType.TEXT)
            .column("colour", ColumnType.INTEGER)
            .column("gradient_start", ColumnType.INTEGER)
            .column("gradient_end", ColumnType.INTEGER)
            .column("accent_color", ColumnType.INTEGER)
            .column("classes_link", ColumnType.TEXT)
            .column("info_link", ColumnType.TEXT)
            .column("facebook_page", ColumnType.TEXT)
            .column("pro_link", ColumnType.TEXT)
            .column("hours", ColumnType.TEXT)
            .column("hours_notes", ColumnType.TEXT)
            .column("website", ColumnType.TEXT)
            .column("email", ColumnType.TEXT)
            .column("location", ColumnType.TEXT)
            .column("street_name", ColumnType.TEXT)
            .column("street_nr", ColumnType.TEXT)
            .column("zipcode", ColumnType.TEXT)
            .column("formatted_address", ColumnType.TEXT)
            .column("country_code", ColumnType.TEXT)
            .column("phone", ColumnType.TEXT)
            .column("mapimg", ColumnType.TEXT)
            .column("club_info_cover_image", ColumnType.TEXT)
            .column("city", ColumnType.TEXT)
            .column("lang", ColumnType.TEXT)
            .column("android_application_id", ColumnType.TEXT)
            .column("ios_app_id", ColumnType.TEXT)
            .column("portal_group_id", ColumnType.INTEGER)
            .column("services", ColumnType.TEXT)
            .column("superclub_id", ColumnType.INTEGER)
            .column("affiliate_shop_link", ColumnType.TEXT)
            .execute();
    }
}
