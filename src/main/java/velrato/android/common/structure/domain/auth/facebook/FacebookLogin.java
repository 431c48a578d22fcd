/*
 * Turns the Facebook SDK login into an Observable and chains it into the app's Facebook auth call.
 * Subscribing starts the SDK login through FacebookLoginManager. A success emits true, which
 * flatMaps into authApi.loginWithFacebook. The result then passes through FacebookErrorHandler and
 * PlatformLanguageSender. A cancel or SDK error ends the stream with onError before the API is
 * called. The three fields are filled by FacebookLoginMembersInjector and must be set before login
 * is called.
 */
package velrato.android.common.structure.domain.auth.facebook;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.auth.AuthType;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.auth.AuthResult;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;
import velrato.android.common.structure.domain.auth.PlatformLanguageSender;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FacebookLogin {

    FacebookLoginManager loginManager;

    UserRepositoryImpl userApi;

    AppApi authApi;

    public FacebookLogin() {
    }

    /**
     * Nothing starts until subscription, and each subscription starts a new SDK login. Because of
     * subscribeOn(io), loginManager.login is called on an IO thread.
     */
    public Observable<AuthResult> login() {
        return Observable.create(new FacebookLoginOnSubscribe())
                .flatMap(new FacebookLoginFlowMapper())
                .map(new FacebookErrorHandler())
                .map(new PlatformLanguageSender(userApi))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private class FacebookLoginFlowMapper implements Func1<Boolean, Observable<AuthResult>> {

        @Override
        public Observable<AuthResult> call(Boolean isLoggedIn) {
            return authApi.loginWithFacebook();
        }
    }

    private class FacebookLoginOnSubscribe implements Observable.OnSubscribe<Boolean> {

        @Override
        public void call(Subscriber<? super Boolean> subscriber) {
            loginManager.login(new FacebookLoginCallbackAdapter(subscriber));
        }

        class FacebookLoginCallbackAdapter implements FacebookLoginManager.FacebookLoginListener {

            private Subscriber<? super Boolean> subscriber;

            public FacebookLoginCallbackAdapter(Subscriber<? super Boolean> subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void onLoginSuccess() {
                subscriber.onNext(true);
            }

            @Override
            public void onLoginCancel() {
                // A cancel arrives as an error whose message is "cancelled", so subscribers see it
                // through onError like any other failure.
                subscriber.onError(new Throwable("cancelled"));
            }

            @Override
            public void onLoginError(Throwable error) {
                subscriber.onError(error);
            }
        }
    }

    private class FacebookErrorHandler implements Func1<AuthResult, AuthResult> {

        @Override
        public AuthResult call(AuthResult authResult) {
            // Only on an authenticated result does this record Facebook as the auth type, clear
            // "acount_error", and switch the requester to Facebook credentials. Otherwise the
            // result passes through with no changes.
            if (authResult.isAuthenticated()) {
                setFacebookAuthType();
                BaseApplication.prefs.removePref("acount_error");
                BaseApplication.requester.useFacebookCredentials();
            }

            return authResult;
        }

        private void setFacebookAuthType() {
            BaseApplication.prefs.setString("profile.authtype", AuthType.AUTH_TYPE_FACEBOOK.toString());
        }
    }

}
