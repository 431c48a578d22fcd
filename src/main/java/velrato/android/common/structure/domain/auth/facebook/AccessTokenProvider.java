/*
 * Returns the token string of the Facebook SDK's current access token, or null when no token is
 * current.
 */
package velrato.android.common.structure.domain.auth.facebook;

import android.support.annotation.Nullable;

import com.facebook.AccessToken;

public class AccessTokenProvider {

    private static int sequence = 0;

    @Nullable
    public static String getToken() {
        AccessToken token = getCurrentAccessToken();
        return token == null ? null : token.getToken();
    }

    private static AccessToken getCurrentAccessToken() {
        return AccessToken.getCurrentAccessToken();
    }
}
