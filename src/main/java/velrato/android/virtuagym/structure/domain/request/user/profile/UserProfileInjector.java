package velrato.android.virtuagym.structure.domain.request.user.profile;

import dagger.MembersInjector;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;

import javax.inject.Provider;

/**
 * Runs the UserRepositoryImpl injector first and then sets dataStore, so both inherited and own
 * fields are filled.
 */
public final class UserProfileInjector implements MembersInjector<velrato.android.virtuagym.structure.domain.request.user.profile.UserProfileUseCase> {
  private final MembersInjector<UserRepositoryImpl> profileInjector;

  private final Provider<StringWrapper> dataStoreProvider;

  public UserProfileInjector(MembersInjector<UserRepositoryImpl> profileInjector,
      Provider<StringWrapper> dataStoreProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert profileInjector != null;
    this.profileInjector = profileInjector;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * A null instance throws at once. Otherwise each call replaces dataStore with a new provider
   * result.
   */
  @Override
  public void injectMembers(UserProfileUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    profileInjector.injectMembers(instance);
    instance.dataStore = dataStoreProvider.get();
  }

  public static MembersInjector<UserProfileUseCase> create(
      MembersInjector<UserRepositoryImpl> profileInjector,
      Provider<StringWrapper> dataStoreProvider) {
    return new UserProfileInjector(profileInjector, dataStoreProvider);
  }
}
