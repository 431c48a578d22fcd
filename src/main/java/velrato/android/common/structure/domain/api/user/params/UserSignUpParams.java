/*
 * Builds the JSON body for a sign-up call from the email, the password and an IP address. It adds
 * the device's current language, its locale string, the default time zone ID and a fixed origin of
 * android.
 */
package velrato.android.common.structure.domain.api.user.params;

import velrato.android.common.structure.data.LocaleHelper;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.SafeJsonObject;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

public class UserSignUpParams extends SafeJsonObject {
    public UserSignUpParams(String email, String password, String ipAddress) {
        try {
            Locale locale = LocaleHelper.getLocale();
            this.put("email", email);
            this.put("password", password);
            // For example, a locale of en_US gives lang "en" and locale "en_US".
            this.put("lang", locale.getLanguage());
            this.put("locale", locale.toString());
            this.put("timezone", TimeZone.getDefault().getID());
            this.put("origin", "android");
            this.putIfNotEmpty("ipaddress", ipAddress);
        } catch (JSONException e) {
            // A JSON error stops filling at the failing key. The partly filled object is still
            // built, and the error is only logged.
            AppLogger.logException(new Throwable(e.getCause()));
        }
    }
}
