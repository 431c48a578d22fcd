package velrato.android.virtuagym.structure.domain.request.user.profile;

import dagger.MembersInjector;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;

import javax.inject.Provider;

/**
 * Runs the UserRepositoryImpl injector first and then sets appId, so both inherited and own
 * fields are filled.
 */
public final class UserProfileInjector implements MembersInjector<velrato.android.virtuagym.structure.domain.request.user.profile.UserProfileUseCase> {
  private final MembersInjector<UserRepositoryImpl> profileInjector;

  private final Provider<StringWrapper> appIdProvider;

  public UserProfileInjector(MembersInjector<UserRepositoryImpl> profileInjector,
      Provider<StringWrapper> appIdProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert profileInjector != null;
    this.profileInjector = profileInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  /**
   * A null instance throws at once. Otherwise each call replaces appId with a new provider
   * result.
   */
  @Override
  public void injectMembers(UserProfileUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    profileInjector.injectMembers(instance);
    instance.appId = appIdProvider.get();
  }

  public static MembersInjector<UserProfileUseCase> create(
      MembersInjector<UserRepositoryImpl> profileInjector,
      Provider<StringWrapper> appIdProvider) {
    return new UserProfileInjector(profileInjector, appIdProvider);
  }
}
