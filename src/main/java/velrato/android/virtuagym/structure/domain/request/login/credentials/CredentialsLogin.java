/*
 * Logs in with an email and password by wrapping them in a BasicAuthRequest and handing it to the
 * inherited executeAuthRequest. CredentialsLoginInjector fills the three fields after
 * construction; the constructor does not.
 */
package velrato.android.virtuagym.structure.domain.request.login.credentials;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.domain.api.auth.AuthResult;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.virtuagym.structure.domain.request.login.basic.BasicAuthRequest;

import javax.inject.Inject;

import rx.Observable;

public class CredentialsLogin extends velrato.android.common.structure.domain.api.auth.AuthInteractor implements AppApi {

  @Inject UserResponseMapper responseMapper;
  @Inject UserProfileMapper userProfileMapper;
  @Inject StringWrapper appId;

  @Inject
  public CredentialsLogin() {
    super();
  }

  /**
   * The email is passed in as the username. appId must already be injected, because it goes
   * into the request unchecked.
   */
  @Override
  public Observable<AuthResult> loginWithBasicAuth(String email, String password) {
    // A new request object is built on each call, so earlier credentials are never reused, and the
    // email becomes the request's username unchanged.
    return executeAuthRequest(new BasicAuthRequest(appId, email, password));
  }
}
