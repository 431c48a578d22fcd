/*
 * Supplies UserRepository by resolving a UserRepositoryImpl from its provider and passing it to
 * AppModule.getUserApi. That method returns createUserApi's result when a subclass supplies one,
 * and the UserRepositoryImpl otherwise.
 */
package velrato.android.common.structure.injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.api.user.repository.UserRepository;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;

public final class UserApiFactory implements Factory<UserRepository> {
  private final AppModule module;
  private final Provider<UserRepositoryImpl> apiProvider;

  @Override
  public UserRepository get() {
    return provide();
  }

  public UserApiFactory(AppModule module, Provider<UserRepositoryImpl> apiProvider) {  
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public UserRepository provide() {  
    // The provider is called every time, before the module makes its choice, so a
    // UserRepositoryImpl is resolved even when an override is returned.
    UserRepository userApi = module.getUserApi(apiProvider.get());
    if (userApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return userApi;
  }

  public static Factory<UserRepository> create(AppModule module, Provider<UserRepositoryImpl> apiProvider) {  
    return new UserApiFactory(module, apiProvider);
  }
}
