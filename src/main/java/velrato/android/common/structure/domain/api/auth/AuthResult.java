/*
 * Pairs an optional Profile with the ApiResponse it came from; the status queries and the message
 * are read from that response.
 */
package velrato.android.common.structure.domain.api.auth;

import android.support.annotation.Nullable;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.model.userprofile.Profile;

public class AuthResult {

  private final Profile user;
  private final ApiResponse response;

  /**
   * user is null for failed logins and for every sign-up; response must not be null, because every
   * query method dereferences it.
   */
  public AuthResult(Profile user, ApiResponse response) {
    this.user = user;
    this.response = response;
  }

  public boolean isAuthenticated() {
    return response.isSuccessful();
  }

  public boolean isUpgradeRequired() {
    return response.isUpgradeRequired();
  }

  @Nullable
  public Profile getUser() {
    return user;
  }

  public boolean isUnauthorized() {
    return response.isUnauthorized();
  }

  public boolean isAlreadyInUse() {
    return response.isAlreadyInUse();
  }

  public String getMessage() {
    return response.getStatusMessage();
  }
}
