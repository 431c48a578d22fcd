// Stand-in for the Facebook SDK (com.facebook.AccessToken), a sign-in service. No Facebook login can succeed
// here, so no token is ever held.
package com.facebook;

import java.util.Date;

public final class AccessToken {

    private final String token;
    private final Date expires;

    private AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    /**
     * Null: nobody is logged in with Facebook.
     */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }
}
