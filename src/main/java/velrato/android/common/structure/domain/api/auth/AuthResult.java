package velrato.android.common.structure.domain.api.auth;

import android.support.annotation.Nullable;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.model.userprofile.UserProfile2;

/**
 * user may be null (failed login or the sign-up path); every status method reads response, so
 * response must never be null.
 */
public class AuthResult {

  private final UserProfile2 user;
  private final ApiResponse response;

  public AuthResult(UserProfile2 user, ApiResponse response) {
    this.user = user;
    this.response = response;
  }

  public boolean isAuthenticated() {
    return response.isSuccessful();
  }

  public boolean isRefreshed() {
    return response.isUpgradeRequired();
  }

  @Nullable
  public UserProfile2 getUser() {
    return user;
  }

  public boolean isPending() {
    return response.isUnauthorized();
  }

  public boolean isLocked() {
    return response.isAlreadyInUse();
  }

  public String getMessage() {
    return response.getStatusMessage();
  }
}
