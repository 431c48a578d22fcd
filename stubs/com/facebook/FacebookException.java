// Stand-in for the Facebook SDK (com.facebook.FacebookException), a sign-in service.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
