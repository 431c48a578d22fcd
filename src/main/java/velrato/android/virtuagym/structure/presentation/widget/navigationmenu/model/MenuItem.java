/*
 * Enum of the navigation menu entries, each pairing a string resource for its title with a
 * drawable resource for its icon.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import velrato.android.virtuagym.pro.informa.R;

public enum MenuItem {
    /**
     * Declaration order matches the order in which MenuItemsLoader adds entries, but the loader
     * lists them explicitly, so reordering the constants alone does not move menu rows.
     */
    HOME(R.string.menu_app_landingpage,
            R.drawable.ic_menu_app_landingpage),
    CALENDAR(R.string.menu_app_activity_calendar,
            R.drawable.ic_menu_app_activity_calendar),
    PROGRESS(R.string.menu_app_progress,
            R.drawable.ic_menu_app_progress),
    WORKOUTS(R.string.menu_app_workouts,
            R.drawable.ic_menu_app_workouts),
    CHALLENGES(R.string.menu_app_challenges,
            R.drawable.ic_menu_app_challenges),
    CLUB_INFO(R.string.menu_app_club_info,
            R.drawable.ic_menu_app_club_info),
    SCHEDULE(R.string.menu_app_schedule,
            R.drawable.ic_menu_app_schedule),
    NUTRITION(R.string.menu_app_nutrition,
            R.drawable.ic_menu_app_nutrition),
    BECOME_PRO(R.string.menu_become_pro,
            R.drawable.ic_menu_become_pro),
    DEVICES_AND_CONNECTIONS(R.string.menu_app_my_devices,
            R.drawable.ic_menu_app_my_devices);

    private int iconRes;

    private int titleRes;

    /**
     * Takes the title first and the icon second, the reverse of the field declarations; swapped
     * arguments would still compile because both are ints, and only the resource annotations let
     * lint catch the swap.
     */
    MenuItem(@StringRes int titleRes, @DrawableRes int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
