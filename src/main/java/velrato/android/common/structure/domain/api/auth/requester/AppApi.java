package velrato.android.common.structure.domain.api.auth.requester;

import velrato.android.common.structure.domain.api.auth.AuthResult;

import rx.Observable;

/**
 * Logs the user in with Facebook or with a username and password, or signs a new user up.
 */
public interface AppApi {
    Observable<AuthResult> loginWithFacebook();

    Observable<AuthResult> loginWithBasicAuth(String username, String password);

    Observable<AuthResult> signUpWithBasicAuth(String username, String password);
}
