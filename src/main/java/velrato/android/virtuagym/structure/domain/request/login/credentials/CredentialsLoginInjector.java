/*
 * Fills the injected fields of a CredentialsLogin. The parent injector for AuthInteractor runs
 * first, then each of the three providers is asked once and its result is stored in the matching
 * field. The static create method only forwards to the constructor, so both routes yield the same
 * injector.
 */
package velrato.android.virtuagym.structure.domain.request.login.credentials;

import dagger.MembersInjector;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.domain.api.auth.AuthInteractor;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

import javax.inject.Provider;

public final class CredentialsLoginInjector implements MembersInjector<velrato.android.virtuagym.structure.domain.request.login.credentials.CredentialsLogin> {
  private final MembersInjector<AuthInteractor> loginInjector;

  private final Provider<UserResponseMapper> responseMapperProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  private final Provider<StringWrapper> appIdProvider;

  public CredentialsLoginInjector(MembersInjector<AuthInteractor> loginInjector,
      Provider<UserResponseMapper> responseMapperProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<StringWrapper> appIdProvider) {
    // These null checks run only when assertions are enabled. Without them, a null provider is
    // stored and shows up as a NullPointerException at the first injectMembers.
    assert loginInjector != null;
    this.loginInjector = loginInjector;
    assert responseMapperProvider != null;
    this.responseMapperProvider = responseMapperProvider;
    assert userProfileMapperProvider != null;
    this.userProfileMapperProvider = userProfileMapperProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public void injectMembers(CredentialsLogin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the class's own fields. If a provider below throws, the
    // fields after it keep their previous values; for example, a failure in
    // userProfileMapperProvider leaves appId as it was.
    loginInjector.injectMembers(instance);
    instance.responseMapper = responseMapperProvider.get();
    instance.userProfileMapper = userProfileMapperProvider.get();
    instance.appId = appIdProvider.get();
  }

  public static MembersInjector<CredentialsLogin> create(
      MembersInjector<AuthInteractor> loginInjector,
      Provider<UserResponseMapper> responseMapperProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<StringWrapper> appIdProvider) {
    return new CredentialsLoginInjector(loginInjector, responseMapperProvider, userProfileMapperProvider, appIdProvider);
  }
}
