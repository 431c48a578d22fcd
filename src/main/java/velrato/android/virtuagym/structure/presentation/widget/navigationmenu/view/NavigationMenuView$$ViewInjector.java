/*
 * Binds NavigationMenuView's header, switch, list, profile and settings views to its fields by id,
 * and later clears them. inject looks up each id in the source view and casts the result to the
 * field's declared type. reset sets the same fourteen fields back to null. NavigationMenuView
 * calls ButterKnife.inject(this, view) with its inflated layout as the source, so every id must
 * exist in that layout.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.ui.CircularImageView;

// Generated code from Butter Knife. Do not modify!
public class NavigationMenuView$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuView> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView throws if the id is missing from source, and its description string,
     * such as "field 'mClubName'", names the field in that error. castView fails the same way when
     * the view it finds is not of the field's type; for example, switch_button must be a
     * SwitchButton.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // mClubContainer is declared as a plain View, so it needs no cast.
        target.mClubContainer = finder.findRequiredView(source, R.id.club_container, "field 'mClubContainer'");
        target.mClubIcon = finder.castView(finder.findRequiredView(source, R.id.club_icon, "field 'mClubIcon'"), R.id.club_icon, "field 'mClubIcon'");
        target.mClubIconBackground = finder.castView(finder.findRequiredView(source, R.id.club_icon_background, "field 'mClubIconBackground'"), R.id.club_icon_background, "field 'mClubIconBackground'");
        target.mClubName = finder.castView(finder.findRequiredView(source, R.id.club_name, "field 'mClubName'"), R.id.club_name, "field 'mClubName'");
        target.mClubOpeningHours = finder.castView(finder.findRequiredView(source, R.id.club_opening_hours, "field 'mClubOpeningHours'"), R.id.club_opening_hours, "field 'mClubOpeningHours'");
        target.mSwitchButtonContainer = finder.castView(finder.findRequiredView(source, R.id.switch_button_container, "field 'mSwitchButtonContainer'"), R.id.switch_button_container, "field 'mSwitchButtonContainer'");
        target.mSwitchButton = finder.castView(finder.findRequiredView(source, R.id.switch_button, "field 'mSwitchButton'"), R.id.switch_button, "field 'mSwitchButton'");
        // Both RecyclerViews are bound here. NavigationMenuView gives them layout managers and
        // adapters only after this injection has run.
        target.mClubList = finder.castView(finder.findRequiredView(source, R.id.club_list, "field 'mClubList'"), R.id.club_list, "field 'mClubList'");
        target.mMenuList = finder.castView(finder.findRequiredView(source, R.id.menu_list, "field 'mMenuList'"), R.id.menu_list, "field 'mMenuList'");
        target.mProfileInnerContainer = finder.castView(finder.findRequiredView(source, R.id.profile_inner_container, "field 'mProfileInnerContainer'"), R.id.profile_inner_container, "field 'mProfileInnerContainer'");
        target.mProfileImage = finder.castView(finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'"), R.id.profile_image, "field 'mProfileImage'");
        target.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
        target.mSettingsInnerContainer = finder.castView(finder.findRequiredView(source, R.id.settings_inner_container, "field 'mSettingsInnerContainer'"), R.id.settings_inner_container, "field 'mSettingsInnerContainer'");
        target.mSettingsIcon = finder.castView(finder.findRequiredView(source, R.id.settings_icon, "field 'mSettingsIcon'"), R.id.settings_icon, "field 'mSettingsIcon'");
    }

    /**
     * Nulling every bound field drops the references to the view tree. After this, the target must
     * be injected again before any field is used.
     */
    @Override public void reset(T target) {
        target.mClubContainer = null;
        target.mClubIcon = null;
        target.mClubIconBackground = null;
        target.mClubName = null;
        target.mClubOpeningHours = null;
        target.mSwitchButtonContainer = null;
        target.mSwitchButton = null;
        target.mClubList = null;
        target.mMenuList = null;
        target.mProfileInnerContainer = null;
        target.mProfileImage = null;
        target.mName = null;
        target.mSettingsInnerContainer = null;
        target.mSettingsIcon = null;
    }
}
