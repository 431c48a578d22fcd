/*
 * Runs username and password login and sign-up against the auth API. Subscription happens on an IO
 * thread, and results are delivered on the Android main thread. On an authenticated result,
 * CredentialsErrorHandler does three things: it records basic auth as the auth type, stores the
 * credentials in preferences and on the requester, and clears the stored account error. Login also
 * sends the platform language through PlatformLanguageSender, but register does not. Both fields
 * are filled by the members injector and must be set before either method is called.
 */
package velrato.android.common.structure.domain.auth.credentials;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.auth.AuthType;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.auth.AuthResult;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;
import velrato.android.common.structure.domain.auth.PlatformLanguageSender;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CredentialsLogin {

    AppApi authApi;

    UserRepositoryImpl userApi;

    public Observable<AuthResult> login(String username, String password) {
        // The credentials are saved before the language update is sent, because the map steps run
        // in order. Both steps run before observeOn, so neither runs on the main thread.
        return authApi.loginWithBasicAuth(username, password)
                .map(new CredentialsErrorHandler(username, password))
                .map(new PlatformLanguageSender(userApi))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as login but without the language step, so a new account's profile language is not sent
     * here.
     */
    public Observable<AuthResult> register(String username, String password) {
        return authApi.signUpWithBasicAuth(username, password)
                .map(new CredentialsErrorHandler(username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the result through unchanged and acts only when it is authenticated. On a failed
     * login, nothing is stored and any existing "acount_error" preference stays.
     */
    private class CredentialsErrorHandler implements Func1<AuthResult, AuthResult> {

        private final String username;
        private final String password;

        public CredentialsErrorHandler(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public AuthResult call(AuthResult authResult) {

            if (authResult.isAuthenticated()) {
                setBasicAuthType();
                saveCredentials(username, password);
                // The key is spelled "acount_error" here and in FacebookLogin, and readers of this
                // preference must use the same spelling.
                BaseApplication.prefs.removePref("acount_error");
            }

            return authResult;
        }

        private void setBasicAuthType() {
            BaseApplication.prefs.setString("profile.authtype", AuthType.AUTH_TYPE_BASIC_AUTH.toString());
        }

        private void saveCredentials(String username, String password) {
            BaseApplication.prefs.setEmail(username);
            BaseApplication.prefs.setPassword(password);
            // The requester gets the same username and password that were just stored, so later
            // calls use these credentials.
            BaseApplication.requester.setCredentials(username, password);
        }

    }
}
