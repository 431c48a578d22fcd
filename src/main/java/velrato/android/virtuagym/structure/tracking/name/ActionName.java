/*
 * Lists the user actions that are tracked. Each one pairs a snake_case internal name, used after
 * the "action_" prefix as the analytics event name, with a readable display name that ActionEvent
 * sends as a param.
 */
package velrato.android.virtuagym.structure.tracking.name;

public enum ActionName {

    /**
     * Changing the first argument changes the event name reported for that action; the constant
     * name itself is never sent.
     */
    MENU_CHS_ITEM("menu_chs_item", "Custom home screen button"),
    MENU_FAB_BUTTON("menu_fab_button", "FAB button"),
    MENU_FAB_ITEM("menu_fab_item", "FAB item"),
    MENU_SIDE_BUTTON("menu_side_button", "Side menu button"),
    MENU_SIDE_ITEM("menu_side_item", "Side menu item"),

    BANNER("banner", "Banner"),

    WORKOUT_ADD("workout_add", "Workout added"),
    ACTIVITY_ADD("activity_add", "Activity added"),

    CLUB_ADD("club_add", "Club added"),
    CLUB_SWITCH("club_switch", "Club switched"),

    FACEBOOK_LOGIN("facebook_login", "Facebook login button"),
    EMAIL_LOGIN("email_login", "Email login button"),
    EMAIL_REGISTER("email_register", "Email register button"),
    FORGOT_PASSWORD("forgot_password", "Forgot password");

    private String internalName;
    private String displayName;

    ActionName(String internalName, String displayName) {
        this.internalName = internalName;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * For example, MENU_FAB_ITEM becomes "action_menu_fab_item".
     */
    @Override
    public String toString() {
        return "action_" + internalName;
    }

}
