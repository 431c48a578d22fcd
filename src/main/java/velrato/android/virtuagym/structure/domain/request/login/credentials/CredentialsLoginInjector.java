package velrato.android.virtuagym.structure.domain.request.login.credentials;

import dagger.MembersInjector;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.domain.api.auth.AuthInteractor;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;

import javax.inject.Provider;

/**
 * Injects CredentialsLogin in two stages: first the inherited AuthInteractor members, then the
 * three fields declared on CredentialsLogin.
 */
public final class CredentialsLoginInjector implements MembersInjector<velrato.android.virtuagym.structure.domain.request.login.credentials.CredentialsLogin> {
  private final MembersInjector<AuthInteractor> loginInjector;

  private final Provider<UserResponseMapper> userResponseProvider;

  private final Provider<UserProfileMapper> profileProvider;

  private final Provider<StringWrapper> dataProvider;

  /**
   * The asserts apply only with assertions enabled. Without them, a null provider fails later,
   * inside injectMembers.
   */
  public CredentialsLoginInjector(MembersInjector<AuthInteractor> loginInjector,
      Provider<UserResponseMapper> userResponseProvider,
      Provider<UserProfileMapper> profileProvider,
      Provider<StringWrapper> dataProvider) {
    assert loginInjector != null;
    this.loginInjector = loginInjector;
    assert userResponseProvider != null;
    this.userResponseProvider = userResponseProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(CredentialsLogin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before the subclass fields. This matches the
    // base-then-subclass order of construction, so keep it when adding fields.
    loginInjector.injectMembers(instance);
    instance.userResponse = userResponseProvider.get();
    instance.userProfile = profileProvider.get();
    instance.dataStore2 = dataProvider.get();
  }

  /**
   * Same as the constructor. Keep the parameter order the same in both when a dependency is added.
   */
  public static MembersInjector<CredentialsLogin> create(
      MembersInjector<AuthInteractor> loginInjector,
      Provider<UserResponseMapper> userResponseProvider,
      Provider<UserProfileMapper> profileProvider,
      Provider<StringWrapper> dataProvider) {
    return new CredentialsLoginInjector(loginInjector, userResponseProvider, profileProvider, dataProvider);
  }
}
