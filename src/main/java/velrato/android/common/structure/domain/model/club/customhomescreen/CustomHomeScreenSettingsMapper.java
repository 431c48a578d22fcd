package velrato.android.common.structure.domain.model.club.customhomescreen;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.CustomHomeScreenSettingsJsonModel;

/**
 * Converts {@link CustomHomeScreenSettingsJsonModel}s and database rows which belong to a club into
 * {@link ClubSettings} objects and converts {@link ClubSettings} objects into content values.
 */
public class CustomHomeScreenSettingsMapper extends BaseTable implements BaseTable.CursorMapper<ClubSettings> {

    /**
     * Delegates to fromCursor so cursor-based queries and direct calls build identical objects.
     */
    public ClubSettings map(Cursor cursor) {
        return fromCursor(cursor);
    }

    /**
     * Converts a database cursor which references a database row in the custom home screen settings table
     * into a {@link ClubSettings} domain object.
     * @param cursor A database cursor which references a database row in the custom home screen settings table.
     * @return A new club settings object.
     */
    public ClubSettings fromCursor(Cursor cursor) {
        // Column names must match those written by toContentValues. text_shadow_enabled is stored
        // as an integer, and any value other than 1 reads back as false.
        return new ClubSettings(
                CursorHelper.getLong(cursor, "club_id"),
                CursorHelper.getString(cursor, "background_color"),
                CursorHelper.getInt(cursor, "items_per_row"),
                CursorHelper.getString(cursor, "horizontal_text_alignment"),
                CursorHelper.getInt(cursor, "text_shadow_enabled") == 1,
                CursorHelper.getString(cursor, "shape")
        );
    }

    /**
     * Converts a given {@link ClubSettings} object into a {@link ContentValues} object
     * for db-inserts.
     * @param clubSettings Club settings which should be convert to content values.
     * @return A content values object representing the given club settings.
     */
    public ContentValues toContentValues(ClubSettings clubSettings) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("club_id", clubSettings.getClubId());
        contentValues.put("background_color", clubSettings.getBackgroundColor());
        contentValues.put("items_per_row", clubSettings.getItemsPerRow());
        contentValues.put("horizontal_text_alignment", clubSettings.getHorizontalTextAlignment());
        // Stored as 1 or 0 because fromCursor compares the column against 1.
        contentValues.put("text_shadow_enabled", clubSettings.isTextShadowEnabled() ? 1 : 0);
        contentValues.put("shape", clubSettings.getShape());

        return contentValues;
    }

    /**
     * Creates a new custom-homescreen-settings object from json model.
     * @param customHomeScreenSettingsJsonModel Json model to be converted to a domain object.
     * @param clubId Id of the club the settings belong to.
     * @return A new custom-homescreen-settings object.
     */
    public ClubSettings fromJsonModel(CustomHomeScreenSettingsJsonModel customHomeScreenSettingsJsonModel, long clubId) {

        // The club id comes from the caller, not from the json model, so the settings belong to
        // whichever club id is passed in.
        return new ClubSettings(
                clubId,
                customHomeScreenSettingsJsonModel.backgroundColor,
                customHomeScreenSettingsJsonModel.itemsPerRow,
                customHomeScreenSettingsJsonModel.horizontalTextAlignment,
                customHomeScreenSettingsJsonModel.textShadowEnabled,
                customHomeScreenSettingsJsonModel.shape
                );

    }

}
