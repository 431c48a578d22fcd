/*
 * Wraps one SharedPreferences store with typed getters and setters over dotted keys grouped by
 * prefix, such as "profile.", "usersettings.", "feature." and "device.". clearPrefix and the
 * static clearPrefsWithPrefix remove each group at once. Email and password go through
 * setEncryptedString and getEncryptedString, which pass values through CryptoUtils with the key
 * given at construction and store the result as Base64 text. Several getters write their default
 * back on first read, so later contains checks see the key. Login state comes from
 * "profile.authtype", which isRegistered fills in lazily from whether stored credentials exist.
 */
package velrato.android.common;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.facebook.login.LoginManager;

import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import velrato.android.common.structure.data.logging.AppLogger;
import mobidapt.android.common.util.Base64Utils;
import mobidapt.android.common.util.CryptoUtils;
import mobidapt.android.common.util.Log2;

public class AppPreferences {

    private final SharedPreferences preferences;
    /**
     * Key handed to CryptoUtils; when it is null, the encrypted getters and setters read and write
     * plain strings.
     */
    private final String encryptionKey;

    /**
     * Process-wide switch; isTestMode is true only when this is set and the stored dev.usetest
     * flag is also true.
     */
    public static boolean devMode = false;

    public AppPreferences(SharedPreferences preferences, String encryptionKey) {
        this.preferences = preferences;
        this.encryptionKey = encryptionKey;
    }

    /**
     * Removes each key from getAll that starts with prefix, using one editor and applying it
     * asynchronously; an empty prefix matches and removes every key.
     */
    public static void clearPrefsWithPrefix(SharedPreferences prefs, String prefix) {
        Set<String> prefKeys = prefs.getAll().keySet();
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefKeys) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public boolean isProUser() {
        // The checks run left to right, so isRegistered may first write the derived auth type. The
        // profile.prouser flag counts only while the profile was refreshed within the last 30
        // days.
        return isRegistered() && getBoolean("profile.prouser") && isProfileFresh();
    }

    private boolean isProfileFresh() {
        // A missing profile.lastupdate reads as 0, so the elapsed time equals the current epoch
        // time and the profile counts as stale.
        return System.currentTimeMillis() - getLong("profile.lastupdate", 0)
                < DateUtils.DAY_IN_MILLIS * 30;
    }

    public void logOut() {
        // The profile. prefix also covers the stored credentials and auth type, so isRegistered
        // returns false afterwards. The Facebook login session is then closed separately.
        clearPrefix("profile.");
        clearPrefix("usersettings.");
        LoginManager.getInstance().logOut();
    }

    public void clearTooltips() {
        clearPrefix(AppPreferences.TOOLTIP_PREFIX);
    }

    /**
     * Writes AUTHTYPE_NONE when the key is missing. Unlike isRegistered, it does not look at
     * stored credentials. If it runs first on a store that has email and password but no auth
     * type, the type becomes none and isRegistered then returns false.
     */
    public String getAuthType() {
        String authType = null;
        SharedPreferences prefs = preferences;
        if (prefs.contains("profile.authtype")) {
            authType = prefs.getString("profile.authtype",
                    AppPreferences.AUTHTYPE_NONE);
        } else {
            prefs.edit()
                    .putString("profile.authtype", AppPreferences.AUTHTYPE_NONE)
                    .apply();
            authType = AppPreferences.AUTHTYPE_NONE;
        }
        return authType;
    }

    public boolean getBoolean(String prefId) {
        return preferences.getBoolean(prefId, false);
    }

    public boolean getBoolean(String prefId, boolean defaultValue) {
        return preferences.getBoolean(prefId, defaultValue);
    }

    /**
     * Stores defaultValue on first read so the key exists afterwards; when the key exists, its
     * stored value is returned and the false fallback is not reached.
     */
    public boolean getBooleanOrSetDefault(String prefId, boolean defaultValue) {
        final boolean value;
        SharedPreferences prefs = preferences;

        if (!prefs.contains(prefId)) {
            Log2.verbose("VelratoPrefs", "getBool: pref " + prefId
                    + " is NOT set, setting to " + defaultValue);
            prefs.edit().putBoolean(prefId, defaultValue).apply();
            value = defaultValue;
        } else {
            value = prefs.getBoolean(prefId, false);
            Log2.verbose("VelratoPrefs", "getBool: pref " + prefId + " is set to " + value);
        }
        return value;
    }

    public String getEmail() {
        return getEncryptedString("profile.email");
    }

    //PASSWORD
    public String getPassword() {
        return getEncryptedString("profile.password");
    }

    //INTERNAL
    public String getEncryptedString(String keyId) {
        String value = preferences.getString(keyId, null);
        if (value != null && encryptionKey != null) {
            try {
                value = new String(CryptoUtils.decrypt(encryptionKey, Base64Utils.decode(value)));
            } catch (Exception e) {
                AppLogger.logSanitized("Key", keyId);
                AppLogger.logException(e);

                // Fall back to the legacy decryption and store the value again in the current form
                try {
                    value = new String(CryptoUtils.decryptLegacy(encryptionKey, Base64Utils.decode(value)));
                    setEncryptedString(keyId, value);
                } catch (GeneralSecurityException ignored) {
                    // When the legacy path throws GeneralSecurityException, value still holds the
                    // raw stored text, and that text is returned as is.
                    Log2.debug("VelratoPrefs", "getEncryptedString: error decrypting value, assume non-encrypted", e);
                }
            }
        }
        return value;
    }

    public float getFloat(String prefId) {
        // NaN marks a missing value; since NaN never equals itself, callers have to test with
        // Float.isNaN.
        return preferences.getFloat(prefId, Float.NaN);
    }

    public void setFloat(String prefId, float value) {
        // Uses commit, so the write is synchronous and blocks the caller, unlike the apply used by
        // most setters here.
        preferences.edit().putFloat(prefId, value).commit();
    }

    public int getIntOrSetDefault(String prefId, int defaultValue) {

        SharedPreferences prefs = preferences;
        int value;

        // Same write-on-first-read rule as getBooleanOrSetDefault: after this call the key always
        // exists.
        if (!prefs.contains(prefId)) {
            prefs.edit().putInt(prefId, defaultValue).apply();
            value = defaultValue;
        } else {
            value = prefs.getInt(prefId, 0);
        }

        return value;
    }

    public int getInt(String prefId, int defaultValue) {
        return preferences.getInt(prefId, defaultValue);
    }

    public long getLong(String prefId, long defaultValue) {
        return preferences.getLong(prefId, defaultValue);
    }

    public long getPrimaryClubId() {
        // Returns 0 when no club is stored; hasPrimaryClub checks for the key itself instead.
        return preferences.getLong("profile.primary_club", 0);
    }

    public String getString(String prefId, String defaultValue) {
        return preferences.getString(prefId, defaultValue);
    }


    public String getStringOrNull(String keyId) {
        return getString(keyId, null);
    }

    public int getUserId() {
        return preferences.getInt("profile.userid", 0);
    }

    //BIRTHDATE
    public Calendar getBirthdate() {
        // Expects day-month-year joined by hyphens, for example "15-3-1990", which gives 15 March
        // 1990 because the month is shifted to Calendar's zero-based value. An empty value gives 1
        // January 1980. Time-of-day fields keep the current time, and a malformed value makes
        // parseInt or the array index throw. Reads through the static BaseApplication.prefs, not
        // this instance.
        String birthdate = BaseApplication.prefs.getString("profile.birthdate", "");
        String[] values = birthdate.split("-");
        Calendar cal = Calendar.getInstance();
        if (birthdate.equals("")) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.YEAR, 1980);
        } else {
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(values[0]));
            cal.set(Calendar.MONTH, Integer.parseInt(values[1]) - 1);
            cal.set(Calendar.YEAR, Integer.parseInt(values[2]));
        }
        return cal;
    }

    public float getWeight() {
        // Always returns kilograms. A missing or zero value gives 75. Otherwise the stored number
        // is taken in the user's unit and converted when usesMetricWeight is false, so 165 lb
        // gives about 74.8 kg.
        float weight = preferences.getFloat("profile.weight", 0.f);
        if (weight == 0.f) {
            weight = 75.f;
        } else if (!usesMetricWeight()) {
            weight = UnitConverter.poundsToKg(weight);
        }
        return weight;
    }

    public boolean hasClassesLink() {
        return preferences.contains(PRIMARY_CLUB_CLASSES_LINK);
    }

    public boolean hasPrimaryClub() {
        return preferences.contains("profile.primary_club");
    }

    public boolean isRegistered() {
        SharedPreferences prefs = preferences;
        // When no auth type is stored, derives one: basic auth if both the email and password keys
        // exist, otherwise none. From then on only the stored type decides, so later credential
        // changes do not alter it.
        if (!prefs.contains("profile.authtype")) {
            boolean credentialsExist = (prefs.contains("profile.email")
                    && prefs.contains("profile.password"));
            String authType = credentialsExist ?
                    AppPreferences.AUTHTYPE_BASIC :
                    AppPreferences.AUTHTYPE_NONE;
            prefs.edit()
                    .putString("profile.authtype", authType)
                    .apply();
        }
        return !AppPreferences.AUTHTYPE_NONE.equals(
                prefs.getString(
                        "profile.authtype",
                        AppPreferences.AUTHTYPE_NONE));
    }

    //GENDER
    public boolean isMale() {
        String s = BaseApplication.prefs.getStringOrNull("profile.gender");
        // Only "f" or "F" counts as female; a missing value or any other value is treated as male.
        return !("f".equals(s) || "F".equals(s));
    }

    public boolean hasPref(String prefId) {
        return preferences.contains(prefId);
    }

    public void removePref(String prefId) {
        preferences.edit().remove(prefId).apply();
    }

    public void clearPrefix(String prefix) {
        clearPrefsWithPrefix(preferences, prefix);
    }

    /**
     * Removes every preference.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Removes the stored profile and user settings, as logOut does, but stays logged in to
     * Facebook.
     */
    public void clearUserData() {
        clearPrefix("profile.");
        clearPrefix("usersettings.");
    }

    //FEATURE - Clear special feature prefs
    public void clearFeatureSettings() {
        clearPrefix(AppPreferences.FEATURE_PREFIX);
    }

    public void clearDeviceSettings() {
        clearPrefix(AppPreferences.DEVICE_PREFIX);
    }

    /**
     * The club's training feature, which the class schedule belongs to.
     */
    public boolean isCommonFeatureEnabled() {
        return getBoolean("feature.enable_training");
    }

    public void setBoolean(String prefId, boolean value) {
        preferences.edit().putBoolean(prefId, value).apply();
    }

    //SET

    public void setEmail(String email) {
        setEncryptedString("profile.email", email);
        // The change time goes under credentials.timestamp in a second, separate edit. That key
        // lies outside profile., so it survives logOut and clearUserData.
        preferences.edit().putLong(AppPreferences.CREDENTIALS_TIMESTAMP, System.currentTimeMillis())
                .apply();
    }

    //INTERNAL
    public void setEncryptedString(String keyId, String value) {
        // If encryption throws, the error is logged and the plain value is stored instead; with a
        // null key the value is likewise stored plain.
        try {
            if (encryptionKey != null) {
                value = Base64Utils.encode(CryptoUtils.encrypt(encryptionKey, value));
            }
        } catch (Exception e) {
            AppLogger.logSanitized("Key", keyId);
            AppLogger.logException(e);
        }
        preferences.edit().putString(keyId, value).apply();
    }

    public void setInt(String keyId, int value) {
        preferences.edit().putInt(keyId, value).apply();
    }

    public void setLong(String prefId, long value) {
        preferences.edit().putLong(prefId, value).apply();
    }

    public void setStringSet(String prefId, Set<String> values) {
        preferences.edit().putStringSet(prefId, values).apply();
    }

    public Set<String> getStringSet(String prefId, Set<String> defaultValues) {
        return preferences.getStringSet(prefId, defaultValues);
    }

    public void setPassword(String password) {
        setEncryptedString("profile.password", password);
        preferences.edit().putLong(AppPreferences.CREDENTIALS_TIMESTAMP, System.currentTimeMillis())
                .apply();
    }

    public void setString(String prefId, String value) {
        preferences.edit().putString(prefId, value).apply();
    }

    private String[] toStringArray(Set<String> stringSet) {
        // The array has exactly the set's size and follows the set's iteration order.
        String[] s = new String[stringSet.size()];
        stringSet.toArray(s);
        return s;
    }

    public void setLengthUsesMetric(boolean isMetric) {
        // Also stamps profile.lastmodified in the same edit, as setWeightUsesMetric and
        // setSelectedMetrics do.
        preferences.edit()
                .putBoolean("profile.length_uses_metric", isMetric)
                .putLong("profile.lastmodified", System.currentTimeMillis())
                .apply();
    }

    public void setWeightUsesMetric(boolean isMetric) {
        preferences
                .edit()
                .putBoolean("profile.weight_uses_metric", isMetric)
                .putLong("profile.lastmodified", System.currentTimeMillis())
                .apply();

    }

    public boolean isTestMode() {
        // setTestMode changes only the stored flag, so test mode stays off in any process where
        // devMode is false.
        return devMode && preferences.getBoolean(AppPreferences.DEV_USETEST, false);
    }

    public void setTestMode(boolean value) {
        preferences.edit().putBoolean(AppPreferences.DEV_USETEST, value).apply();
    }

    public boolean usesMetricLength() {
        // Metric is the default for length, and likewise for weight, when nothing is stored.
        return preferences.getBoolean("profile.length_uses_metric", true);
    }

    public boolean usesMetricWeight() {
        return preferences.getBoolean("profile.weight_uses_metric", true);
    }

    public Set<String> getSelectedMetrics() {
        // An empty or missing set is replaced with weight, waist and fat, saved back through
        // BaseApplication.prefs and returned. The TreeSet keeps them sorted, so
        // getSelectedMetricsArray yields fat, waist, weight.
        Set<String> selectedMetrics =
                preferences.getStringSet("profile.selected_metrics", new HashSet<>());
        if (selectedMetrics.size() == 0) {
            // Return default TreeSet
            selectedMetrics = new TreeSet<>();
            selectedMetrics.add("weight");
            selectedMetrics.add("waist");
            selectedMetrics.add("fat");

            BaseApplication.prefs.setSelectedMetrics(selectedMetrics);
        }
        return selectedMetrics;
    }

    public String[] getSelectedMetricsArray() {
        return toStringArray(getSelectedMetrics());
    }

    public void setSelectedMetrics(Set<String> selectedMetrics) {
        preferences.edit()
                .putStringSet("profile.selected_metrics", selectedMetrics)
                .putLong("profile.lastmodified", System.currentTimeMillis()).apply();
    }

    public Set<String> getDisabledEquipment() {
        // Returns an empty set when nothing is stored.
        return preferences.getStringSet(WORKOUT_FILTER_DISABLED_EQUIPMENT_KEY, new HashSet<String>
                ());
    }

    private static final String WORKOUT_FILTER_DISABLED_EQUIPMENT_KEY =
            "usersettings.workout_filter_disabled_equipment";

    public void setDisabledEquipment(Set<String> equipment) {
        preferences.edit()
                .putStringSet(WORKOUT_FILTER_DISABLED_EQUIPMENT_KEY, equipment).apply();
    }

    /**
     * Keys outside the profile. and usersettings. prefixes, such as this one and dev.usetest, are
     * kept by logOut and clearUserData.
     */
    private static final String CREDENTIALS_TIMESTAMP = "credentials.timestamp";
    private static final String DEV_USETEST = "dev.usetest";
    private static final String PRIMARY_CLUB_CLASSES_LINK = "primary_club.classes_link";
    public static final String PRIMARY_CLUB_DOMAIN = "primary_club.domain";
    public static final String PRIMARY_CLUB_PREFIX = "primary_club.";
    private static final String FEATURE_PREFIX = "feature.";
    public static final String DEVICE_PREFIX = "device.";
    private static final String TOOLTIP_PREFIX = "tooltip.";
    /**
     * Values stored under profile.authtype and compared by string equality in isRegistered and
     * BaseApplication.
     */
    public static final String AUTHTYPE_NONE = "authtype.none";
    public static final String AUTHTYPE_BASIC = "authtype.basicauth";
    public static final String AUTHTYPE_FACEBOOK = "authtype.facebook";
}
