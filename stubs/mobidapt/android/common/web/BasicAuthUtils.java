// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.web;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * HTTP basic authentication.
 */
public class BasicAuthUtils {

    /**
     * The credentials as Base64 of "user:password".
     */
    public static String encodeCredentials(String user, String password) {
        return Base64.encodeToString((user + ":" + password).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * The value of the Authorization header for the credentials.
     */
    public static String createHeader(String user, String password) {
        return "Basic " + encodeCredentials(user, password);
    }
}
