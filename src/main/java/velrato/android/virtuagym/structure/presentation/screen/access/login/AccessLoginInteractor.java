/*
 * Gathers the login screen's domain calls behind one object: credential login, registration and
 * Facebook login return the underlying Observables untouched, while the other methods forward to
 * preload, sync, connectivity and message sources. Its fields are package-private and start null,
 * and the no-argument constructor sets nothing. Every method except isConnected therefore depends
 * on the members injector having filled them first.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.login;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.api.auth.AuthResult;
import velrato.android.common.structure.domain.auth.credentials.CredentialsLogin;
import velrato.android.common.structure.domain.auth.facebook.FacebookLogin;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.virtuagym.structure.domain.preload.PreloadRunner;

import rx.Observable;

public class AccessLoginInteractor {

    FacebookLogin facebookLogin;

    CredentialsLogin credentialsLogin;

    PreloadRunner preloadRunner;

    SyncStarter syncManager;

    AccessMessage accessMessageSource;

    public AccessLoginInteractor() {}

    public Observable<AuthResult> login(String email, String password) {
        return credentialsLogin.login(email, password);
    }

    public Observable<AuthResult> register(String email, String password) {
        return credentialsLogin.register(email, password);
    }

    public Observable<AuthResult> loginWithFacebook() {
        return facebookLogin.login();
    }

    /**
     * Preload runs only when the runner reports it is needed; otherwise the call does nothing.
     */
    public void preloadIfNeeded() {
        if (preloadRunner.shouldPreload()) {
            preloadRunner.preload();
        }
    }

    public void sync() {
        syncManager.syncAfterAuthentication();
    }

    public boolean isConnected() {
        // Static check that reads no injected field, so it works even before injection.
        return BaseApplication.hasNetworkConnection();
    }

    public String getAccessMessage() {
        return accessMessageSource.getMessage();
    }
}
