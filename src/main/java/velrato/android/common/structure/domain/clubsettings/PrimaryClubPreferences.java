/*
 * Saves one Club as the app's primary club by writing its fields into the shared
 * BaseApplication.prefs key-value store, which other code can read back by the same keys. save()
 * is the only public entry point. It calls BaseApplication.clearPrimaryClub(), then writes the id
 * and optional superclub id, non-empty strings, the four colours as parsed ints and the portal
 * group id. Last come the feature flags, written after clearFeatureSettings(), and the home-screen
 * theme. The helpers keep no fields of their own, so they work only through the static prefs
 * object.
 */
package velrato.android.common.structure.domain.clubsettings;

import android.graphics.Color;
import android.text.TextUtils;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureSetting;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;

public class PrimaryClubPreferences {

    public void save(Club club) {
        // Runs before any new value is written, so whatever this call resets happens ahead of this
        // club's values rather than after them.
        BaseApplication.clearPrimaryClub();
        BaseApplication.prefs.setLong("profile.primary_club", club.getId());

        // When the club has no superclub id, save() does not write this key at all.
        if (club.hasSuperClubId()) {
            BaseApplication.prefs.setLong("primary_club.superclub_id", club.getSuperClubId());
        }

        // Null or empty strings are skipped rather than stored as empty, so save() leaves such a
        // key untouched instead of overwriting it.
        putStringIfNotEmpty("primary_club.name", club.getName());

        putStringIfNotEmpty("primary_club.domain", club.getDomain());

        putStringIfNotEmpty("primary_club.classes_link", club.getClassesLink());
        putStringIfNotEmpty("primary_club.facebook_url", club.getFacebookUrl());
        putStringIfNotEmpty("primary_club.pro_link", club.getProLink());
        putStringIfNotEmpty("primary_club.logo", club.getLogo());
        putStringIfNotEmpty("primary_club.logo_bg", club.getLogoBackground());
        putStringIfNotEmpty("primary_club.android_application_id", club.getAndroidApplicationId());
        putStringIfNotEmpty("primary_club.neo_health_affiliate_club_shop_link", club.getNeoHealthAffiliateClubShopLink());

        // Colours are always written; a null or unparseable value is stored as Color.BLACK by
        // parseColor.
        putColor("primary_club.colour", club.getColor());
        putColor("primary_club.gradient_start", club.getGradientStart());
        putColor("primary_club.gradient_end", club.getGradientEnd());
        putColor("primary_club.accent_color", club.getAccentColor());

        // Written on every save, with no emptiness check, unlike the string fields.
        BaseApplication.prefs.setInt("primary_club.portal_group_id", club.getPortalGroupId());

        putFeatures(club);
        putHomescreenTheme(club);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so neither reaches prefs.setString.
     */
    private void putStringIfNotEmpty(String pk, String className) {
        if (!TextUtils.isEmpty(className)) {
            BaseApplication.prefs.setString(pk, className);
        }
    }

    private void putColor(String key, String color) {
        int parsedColor = parseColor(color);

        BaseApplication.prefs.setInt(key, parsedColor);
    }

    /**
     * Falls back to Color.BLACK on any failure, including a null color (the NPE from length() is
     * caught). A 3-character value is expanded per digit: "abc" becomes "aabbcc" and
     * parses as "#aabbcc". A "#" is added only when missing, so "#12ab34" passes through
     * unchanged.
     */
    private int parseColor(String color) {
        int parsedColor = Color.BLACK;

        try {
            String hexColor = color;
            // The length check sees the raw value, so "#abc" (length 4) is not expanded and goes
            // to Color.parseColor unchanged.
            if (color.length() == 3) {
                hexColor = new String(new char[]{color.charAt(0), color.charAt(0), color.charAt(1),
                        color.charAt(1), color.charAt(2), color.charAt(2)});
            }
            if (!hexColor.startsWith("#")) {
                hexColor = "#" + hexColor;
            }
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known colour name and throws
            // IllegalArgumentException otherwise. The catch below turns that into the BLACK
            // default; for example, "blue" becomes "#blue" and ends up BLACK.
            parsedColor = Color.parseColor(hexColor);
        } catch (Exception ignored) {
        }

        return parsedColor;
    }

    private void putFeatures(Club club) {
        // Runs before the loop, so any clearing it does comes before this club's flags are
        // written. A feature missing from getFeatureSettings() gets no new value here.
        BaseApplication.prefs.clearFeatureSettings();

        // getFeatureSettings() must not return null, or this for-each throws a
        // NullPointerException.
        for (ClubFeatureSetting setting : club.getFeatureSettings()) {
            // A setting whose feature has no case below is skipped. If the list holds two settings
            // for the same feature, the later one wins because both write the same key.
            switch (setting.getFeature()) {
                case QR_CODES:
                    putBoolean("feature.enable_qrcodes", setting.isEnabled());
                    break;
                case COMMUNITY:
                    putBoolean("feature.enable_community", setting.isEnabled());
                    break;
                case CHALLENGES:
                    putBoolean("feature.enable_challenges", setting.isEnabled());
                    break;
                case PROGRESS_TRACKER:
                    putBoolean("feature.enable_progress_tracker", setting.isEnabled());
                    break;
                case TRAINING:
                    putBoolean("feature.enable_training", setting.isEnabled());
                    break;
                case PLAN_CREATION:
                    putBoolean("feature.enable_plan_creation", setting.isEnabled());
                    break;
                case PLATFORM_PLANS:
                    putBoolean("feature.enable_platform_plans", setting.isEnabled());
                    break;
                case CLUB_PLANS:
                    putBoolean("feature.enable_club_plans", setting.isEnabled());
                    break;
                case CUSTOM_HOME_SCREEN:
                    putBoolean("feature.enable_custom_homescreen", setting.isEnabled());
                    break;
                case NUTRITION:
                    putBoolean("feature.enable_nutrition", setting.isEnabled());
                    break;
                case NEO_HEALTH_ONE:
                    putBoolean("feature.enable_neo_health_one", setting.isEnabled());
                    break;
                case NEO_HEALTH_ONYX:
                    putBoolean("feature.enable_neo_health_onyx", setting.isEnabled());
                    break;
                case CLUB_FINDER:
                    // The CLUB_FINDER flag is stored under "feature.enable_club_picker", so
                    // readers must use that key, not one built from the enum name.
                    putBoolean("feature.enable_club_picker", setting.isEnabled());
                    break;
            }
        }
    }

    private void putHomescreenTheme(Club club) {
        ClubSettings settings = club.getClubSettings();
        // With null settings, none of the home-screen keys are written. With settings present, the
        // shadow flag and items per row are always written, while the three strings still skip
        // empty values.
        if (settings != null) {
            putStringIfNotEmpty("primary_club.homescreen_background_color", settings.getHomescreenBackgroundColor());
            putStringIfNotEmpty("primary_club.horizontal_text_alignment", settings.getHorizontalTextAlignment());
            BaseApplication.prefs.setBoolean("primary_club.text_shadow_enabled", settings.isTextShadowEnabled());
            BaseApplication.prefs.setInt("primary_club.items_per_row", settings.getItemsPerRow());
            putStringIfNotEmpty("primary_club.homescreen_items_shape", settings.getHomescreenItemsShape());
        }
    }

    private void putBoolean(String preferenceKey, boolean value) {
        BaseApplication.prefs.setBoolean(preferenceKey, value);
    }
}
