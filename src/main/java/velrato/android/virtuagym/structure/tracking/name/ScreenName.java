/*
 * Lists the tracked screens. Each has an internal name, a readable display name and an optional
 * localized name. The localized name decides the prefix of the analytics event name and supplies
 * ScreenEvent's default displayName param, so adding or removing it changes how a screen is
 * reported.
 */
package velrato.android.virtuagym.structure.tracking.name;

import android.text.TextUtils;

public enum ScreenName {

    /**
     * Constants given a third argument get the "screen_" prefix; those built with two arguments
     * get "varscreen_".
     */
    ACCESS("access", "Access", "Toegang"),
    HOME("home", "Home", "Home"),
    STREAM("stream", "Stream", "Stream"),
    STREAM_UPDATE("stream_update", "Stream update", "Stream update"),
    /**
     * With no localized name this reports as "varscreen_group_detail", and the one-argument
     * ScreenEvent sends no displayName.
     */
    GROUP_DETAIL("group_detail", "Group detail"),
    GROUP_OVERVIEW("group_overview", "Group overview", "Groepen overzicht"),
    GROUP_SEARCH("group_search", "Group search", "Groepen zoeken"),
    MESSAGE_COMPOSE("message_compose", "Post compose", "Bericht opstellen"),
    CALENDAR_MONTH("calendar_month", "Calendar month"),
    CALENDAR_DAY("calendar_day", "Calendar day", "Dag overzicht"),
    PROGRESS_TRACKER_GRAPH("progress_tracker_graph", "Progress graph"),
    PROGRESS_TRACKER_LIST("progress_tracker_list", "Progress list"),
    /**
     * The internal name differs from the constant name, so this reports as
     * "screen_body_composition".
     */
    PROGRESS_TRACKER_BODY_COMPOSITION("body_composition", "Body composition", "Lichaamssamenstelling"),
    WORKOUT_CLUB("workout_club", "Club workouts", "Club workout overzicht"),
    WORKOUT_PLATFORM("workout_platform", "Virtuagym workouts", "Platform workout overzicht"),
    WORKOUT_CUSTOM("workout_custom", "Custom workouts", "Custom workout overzicht"),
    WORKOUT_DETAIL("workout_detail", "Workout detail"),
    WORKOUT_EDITOR("workout_editor", "Workout editor", "Workout editor"),
    CLUB_DETAIL("club_detail", "Club detail"),
    CLUB_DETAIL_MINE("club_detail_mine", "My club detail"),
    CLUB_SWITCHER("club_switcher", "Club switcher", "Club overzicht"),
    CLUB_FINDER("club_finder", "Club finder", "Club kaart"),
    CHALLENGE_OVERVIEW("challenge_overview", "Challenge overview", "Challenge overzicht"),
    CHALLENGE_DETAIL("challenge_detail", "Challenge detail"),
    ACHIEVEMENT_OVERVIEW("achievement_overview", "Achievement overview", "Achievement overzicht"),
    USER_PROFILE("user_profile", "User profile", "Profiel"),
    USER_PROFILE_MINE("user_profile_mine", "My profile", "Persoonlijk profiel"),
    USER_SEARCH("user_search", "Member search", "Leden zoeken"),
    ACTIVITY_BROWSER("activity_browser", "Activity overview", "Activiteit overzicht"),
    ACTIVITY_PLAYER("activity_player", "Activity player", "Activiteit player"),
    ACTIVITY_STATISTICS("activity_statistics", "Activity statistics", "Activiteit statistieken"),
    ACTIVITY_MUSCLES("activity_muscles", "Activity muscle groups", "Activiteit spieren"),
    ACTIVITY_PREVIEW("activity_preview", "Activity preview", "Activiteit voorbeeld"),
    SCHEDULE("schedule", "Class schedule", "Lesrooster"),
    CLASS_DETAIL("class_detail", "Class detail"),
    PRO_CLUB("pro_club", "Pro club", "Word pro"),
    /**
     * "-" is not empty, so PRO counts as localized: it reports as "screen_pro" and ScreenEvent's
     * one-argument constructor sends "-" as displayName.
     */
    PRO("pro", "Pro", "-"),
    SCANNER_QR_CODE("scanner_qr_code", "QR scanner", "QR scanner"),
    SETTINGS_ACCOUNT("settings_account", "Account settings", "Account instellingen");

    private String internalName;
    private String displayName;
    private String localizedName;

    /**
     * Leaves localizedName null, which hasLocalizedName treats as absent.
     */
    ScreenName(String internalName, String displayName) {
        this.internalName = internalName;
        this.displayName = displayName;
    }

    ScreenName(String internalName, String displayName, String localizedName) {
        this.internalName = internalName;
        this.displayName = displayName;
        this.localizedName = localizedName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    /* Screens without a localized name get the "varscreen_" prefix */
    @Override
    public String toString() {
        // For example, ACCESS gives "screen_access" and CALENDAR_MONTH gives
        // "varscreen_calendar_month".
        return hasLocalizedName() ? "screen_" + internalName : "varscreen_" + internalName;
    }

    private boolean hasLocalizedName() {
        // Both null and "" count as no localized name.
        return !TextUtils.isEmpty(localizedName);
    }

}
