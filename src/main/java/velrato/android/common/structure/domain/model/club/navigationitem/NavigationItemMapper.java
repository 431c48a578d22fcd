/*
 * Converts NavigationItem objects to and from two forms: ContentValues and cursor rows of the club
 * navigation items table, and API JSON models. Booleans are written as 1 or 0 integers, and
 * visibility is written as its integer code in the pro_only column. The code is decoded again
 * through Visibility.fromValue. An unknown visibility code does not propagate. fromCursor returns
 * null for that row, and fromJsonModels leaves that item out of its list.
 */
package velrato.android.common.structure.domain.model.club.navigationitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.NavigationItemJsonModel;

import java.util.ArrayList;
import java.util.List;

public class NavigationItemMapper {

    /**
     * Converts a given {@link NavigationItem} object into a {@link ContentValues} object
     * for db-inserts.
     * @param navigationItem a club navigationItem which should be convert to content values.
     * @return A content values object representing the given navigation item.
     */
    public ContentValues toContentValues(NavigationItem navigationItem) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("navigation_item_id", navigationItem.getNavigationItemId());
        contentValues.put("club_id", navigationItem.getClubId());
        // Boolean flags are stored as 1 or 0 integers here and in the other flag columns below.
        contentValues.put("menu_item_visible", navigationItem.isMenuItemVisible() ? 1 : 0);
        contentValues.put("menu_item_label", navigationItem.getMenuItemLabel());
        contentValues.put("menu_item_order", navigationItem.getMenuItemOrder());
        contentValues.put("menu_item_icon_android", navigationItem.getMenuItemIconAndroid());
        contentValues.put("menu_item_bottom_divider", navigationItem.isMenuItemBottomDivider() ? 1 : 0);
        contentValues.put("home_screen_visible", navigationItem.isHomeScreenVisible() ? 1 : 0);
        contentValues.put("home_screen_label", navigationItem.getHomeScreenLabel());
        contentValues.put("home_screen_order", navigationItem.getHomeScreenOrder());
        contentValues.put("home_screen_picture", navigationItem.getHomeScreenPicture());
        contentValues.put("item_background_color", navigationItem.getItemBackgroundColor());
        // Requires a non-null visibility; getValue is called on it directly.
        contentValues.put("pro_only", navigationItem.getVisibility().getValue());
        contentValues.put("app_link", navigationItem.getAppLink());
        contentValues.put("web_link_authentication_method", navigationItem.getWebLinkAuthenticationMethod());
        contentValues.put("deleted", navigationItem.isDeleted() ? 1 : 0);

        return contentValues;
    }

    /**
     * Converts a database cursor which references a database row in the club navigation items table
     * into a {@link NavigationItem} domain object.
     * @param cursor A database cursor which references a database row in the club navigation items table.
     * @return A new club navigation item object, or null if its visibility is unknown.
     */
    public NavigationItem fromCursor(Cursor cursor) {
        // Stays null if visibility decoding throws, and that null is what the method returns.
        NavigationItem navigationItem = null;
        NavigationItem.Visibility visibility;

        try {
            // Visibility is decoded before the constructor call, so an unknown code skips building
            // the item entirely.
            visibility = NavigationItem.Visibility.fromValue(CursorHelper.getInt(cursor, "pro_only"));

            navigationItem = new NavigationItem(
                    CursorHelper.getLong(cursor, "navigation_item_id"),
                    CursorHelper.getLong(cursor, "club_id"),
                    CursorHelper.getBoolean(cursor, "menu_item_visible"),
                    CursorHelper.getString(cursor, "menu_item_label"),
                    CursorHelper.getInt(cursor, "menu_item_order"),
                    CursorHelper.getString(cursor, "menu_item_icon_android"),
                    CursorHelper.getBoolean(cursor, "menu_item_bottom_divider"),
                    CursorHelper.getBoolean(cursor, "home_screen_visible"),
                    CursorHelper.getString(cursor, "home_screen_label"),
                    CursorHelper.getInt(cursor, "home_screen_order"),
                    CursorHelper.getString(cursor, "home_screen_picture"),
                    CursorHelper.getString(cursor, "item_background_color"),
                    visibility,
                    CursorHelper.getString(cursor, "app_link"),
                    CursorHelper.getString(cursor, "web_link_authentication_method"),
                    CursorHelper.getBoolean(cursor, "deleted")
            );
        } catch (NavigationItem.Visibility.UnknownNavigationItemVisibility e) {
            // The exception is printed and swallowed, so callers must check the returned item for
            // null.
            e.printStackTrace();
        }

        return navigationItem;
    }

    /**
     * Never returns null: a null or empty input list yields an empty list.
     */
    @NonNull
    public List<NavigationItem> fromJsonModels(List<NavigationItemJsonModel> navigationItemJsonModels, long clubId) {
        List<NavigationItem> navigationItems = new ArrayList<>();

        // The null check sits in the loop condition, so a null list simply runs zero iterations.
        for (int i = 0; navigationItemJsonModels != null && i < navigationItemJsonModels.size(); i++) {
            try {
                // An item with an unknown visibility is skipped and the others keep their order.
                // For example, JSON codes [0, 5, 1] give a list of two items.
                navigationItems.add(fromJsonModel(navigationItemJsonModels.get(i), clubId));
            } catch (NavigationItem.Visibility.UnknownNavigationItemVisibility unknownNavigationItemVisibility) {
                unknownNavigationItemVisibility.printStackTrace();
            }
        }

        return navigationItems;
    }

    private NavigationItem fromJsonModel(NavigationItemJsonModel navigationItemJsonModel, long clubId) throws NavigationItem.Visibility.UnknownNavigationItemVisibility {
        NavigationItem.Visibility visibility = NavigationItem.Visibility.fromValue(navigationItemJsonModel.visibility);
        // The club id comes from the argument, not from the JSON. deleted becomes true only when
        // the JSON value is exactly 1; any other integer gives false.
        return new NavigationItem(navigationItemJsonModel.navigationItemId, clubId, navigationItemJsonModel.menuItemVisible,
                navigationItemJsonModel.menuItemLabel, navigationItemJsonModel.menuItemOrder, navigationItemJsonModel.menuItemIconAndroid, navigationItemJsonModel.menuItemBottomDivider,
                navigationItemJsonModel.homeScreenVisible, navigationItemJsonModel.homeScreenLabel, navigationItemJsonModel.homeScreenOrder, navigationItemJsonModel.homeScreenPicture,
                navigationItemJsonModel.itemBackgroundColor, visibility, navigationItemJsonModel.appLink, navigationItemJsonModel.webLinkAuthenticationMethod, navigationItemJsonModel.deleted == 1);
    }
}
