/*
 * Fills the package-private authApi and userApi fields of a CredentialsLogin from their providers.
 * A null instance is rejected with a NullPointerException before anything is set. The static
 * create method only wraps the constructor.
 */
package velrato.android.common.structure.domain.auth.credentials;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;

public final class CredentialsLoginMembersInjector implements MembersInjector<CredentialsLogin> {
  private final Provider<AppApi> authApiProvider;

  private final Provider<UserRepositoryImpl> userApiProvider;

  public CredentialsLoginMembersInjector(
      Provider<AppApi> authApiProvider, Provider<UserRepositoryImpl> userApiProvider) {
	// Java assertions run only when they are enabled, so with assertions off a null provider is
	// not caught until injectMembers calls it.
	assert authApiProvider != null;
    this.authApiProvider = authApiProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public void injectMembers(CredentialsLogin instance) {
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether instances share one AppApi or
    // UserRepositoryImpl depends on the provider's scope.
    instance.authApi = authApiProvider.get();
    instance.userApi = userApiProvider.get();
  }

  public static MembersInjector<CredentialsLogin> create(
      Provider<AppApi> authApiProvider, Provider<UserRepositoryImpl> userApiProvider) {
	 return new CredentialsLoginMembersInjector(authApiProvider, userApiProvider);
  }
}
