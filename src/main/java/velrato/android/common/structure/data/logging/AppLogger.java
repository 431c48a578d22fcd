/*
 * Routes app logging to Crashlytics, adding local output only when AppPreferences.devMode is set,
 * and attaches the current user's profile and preference data to crash reports.
 */
package velrato.android.common.structure.data.logging;

import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import velrato.android.common.AppPreferences;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.model.userprofile.Profile;

public class AppLogger {
    public static void logSanitized(String key, String value) {
        // The leading dot matches any character and .+ runs to the end of the line, so everything
        // from the character before "api_key=" onward is dropped.
        value = value.replaceAll(".api_key=.+", "");
        Crashlytics.log(Log.INFO, key, value);
    }

    public static void logException(Throwable throwable) {
        Crashlytics.logException(throwable);
        if (AppPreferences.devMode) {
            throwable.printStackTrace();
        }
    }

    public static void logError(String text) {
        // Wrapping the text in a Throwable lets it be recorded as a non-fatal exception with a
        // stack trace from this call.
        Throwable throwable = new Throwable(text);
        logException(throwable);
    }

    public static void logDebug(String message) {
        if (AppPreferences.devMode) {
            Log.d("Logger", message);
        }
    }

    public static void setUserInfo(Profile userProfile) {
        Crashlytics.setUserIdentifier(String.valueOf(userProfile.getUserId()));

        String email = BaseApplication.prefs.getEmail();
        // An empty or null email is not sent.
        if (!TextUtils.isEmpty(email)) {
            Crashlytics.setUserEmail(email);
        }

        Crashlytics.setUserName(userProfile.getUsername());

        // Custom keys
        Crashlytics.setString("AUTHTYPE", BaseApplication.prefs.getAuthType());
        Crashlytics.setString("TIMEZONE", userProfile.getTimezone());
        Crashlytics.setString("LANGUAGE", userProfile.getLanguage());
        Crashlytics.setLong("CLUB_ID", BaseApplication.prefs.getPrimaryClubId());
        Crashlytics.setBool("IS_PRO", userProfile.isProUser());
    }
}
