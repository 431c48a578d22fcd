/*
 * Request builder preset with a JSON content type and HTTP Basic credentials from the stored email
 * and password.
 */
package velrato.android.virtuagym.network;

import android.util.Base64;

import velrato.android.virtuagym.Virtuagym;

import okhttp3.Request;

public class AuthHeaders extends Request.Builder {
    public AuthHeaders() {
        header("Content-Type", "application/json");
        // Credentials are read at construction and encoded URL-safe without line breaks.
        header("Authorization" ,  String.format("Basic %s",
                        Base64.encodeToString((Virtuagym.prefs.getEmail() + ":"
                                + Virtuagym.prefs.getPassword()).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE)));
    }
}
