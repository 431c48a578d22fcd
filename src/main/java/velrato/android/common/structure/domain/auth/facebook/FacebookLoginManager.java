/*
 * Wraps the Facebook SDK LoginManager. The login method registers a callback that forwards the
 * SDK's success, cancel and error to a FacebookLoginListener. It then starts login from the
 * injected activity, asking for the email, user_birthday and user_location read permissions. The
 * callback is registered on the injected CallbackManager, so the result arrives only if the
 * activity passes its activity results to that same CallbackManager. Both the activity and
 * callbackManager must be injected before login is called.
 */
package velrato.android.common.structure.domain.auth.facebook;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

class FacebookLoginManager {

    public static final List<String> readPermissions = Arrays.asList("email", "user_birthday", "user_location");

    Activity activity;

    CallbackManager callbackManager;

    public FacebookLoginManager() {
    }

    public void login(FacebookLoginListener facebookLoginListener) {
        // The callback is registered before logIn, so it is in place before the SDK can deliver a
        // result.
        registerCallback(new FacebookLoginCallback(facebookLoginListener));
        logIn();
    }

    private void registerCallback(FacebookLoginCallback callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    private void logIn() {
        LoginManager.getInstance()
                .logInWithReadPermissions(activity, readPermissions);
    }

    class FacebookLoginCallback implements FacebookCallback<LoginResult> {

        private FacebookLoginListener listener;

        public FacebookLoginCallback(FacebookLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            handleResult(loginResult);
        }

        public void handleResult(LoginResult loginResult) {
            // The LoginResult is not passed on, and the listener learns only that login succeeded.
            // The token can be read later through AccessToken.getCurrentAccessToken, which
            // AccessTokenProvider wraps.
            listener.onLoginSuccess();
        }

        @Override
        public void onCancel() {
            listener.onLoginCancel();
        }

        @Override
        public void onError(FacebookException error) {
            // Only the cause is forwarded, not the FacebookException itself. getCause returns null
            // when the exception has no cause.
            listener.onLoginError(error.getCause());
        }
    }

    public interface FacebookLoginListener {

        void onLoginSuccess();

        void onLoginError(Throwable error);

        void onLoginCancel();
    }
}
