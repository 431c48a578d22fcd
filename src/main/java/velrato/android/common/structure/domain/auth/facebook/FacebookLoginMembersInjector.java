/*
 * Fills a FacebookLogin's loginManager, userApi and authApi fields from their providers. A null
 * instance is rejected with a NullPointerException before anything is set. Without these three
 * fields, login cannot start the SDK flow, call the auth API, or send the platform language. The
 * static create method only wraps the constructor.
 */
package velrato.android.common.structure.domain.auth.facebook;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;

public final class FacebookLoginMembersInjector implements MembersInjector<FacebookLogin> {
  private final Provider<FacebookLoginManager> loginManagerProvider;

  private final Provider<UserRepositoryImpl> userApiProvider;

  private final Provider<AppApi> authApiProvider;

  public FacebookLoginMembersInjector(
      Provider<FacebookLoginManager> loginManagerProvider, Provider<UserRepositoryImpl> userApiProvider, Provider<AppApi> authApiProvider) {
	// These checks run only when Java assertions are enabled, so otherwise a null provider fails
	// later, at injection.
	assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert authApiProvider != null;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public void injectMembers(FacebookLogin instance) {
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on every provider, so whether instances share a manager or
    // repository depends on each provider's scope.
    instance.loginManager = loginManagerProvider.get();
    instance.userApi = userApiProvider.get();
    instance.authApi = authApiProvider.get();
  }

  public static MembersInjector<FacebookLogin> create(
      Provider<FacebookLoginManager> loginManagerProvider, Provider<UserRepositoryImpl> userApiProvider, Provider<AppApi> authApiProvider) {
	 return new FacebookLoginMembersInjector(loginManagerProvider, userApiProvider, authApiProvider);
  }
}
