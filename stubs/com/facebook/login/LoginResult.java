// Stand-in for the Facebook SDK (com.facebook.login.LoginResult), a sign-in service: the result of a
// successful login, which the stand-in never has.
package com.facebook.login;

public final class LoginResult {

    private LoginResult() {
    }
}
