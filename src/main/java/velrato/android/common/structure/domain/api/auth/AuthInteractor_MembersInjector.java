package velrato.android.common.structure.domain.api.auth;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.ApiRequest;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.auth.IpAddressFetcher;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;

/**
 * Sets AuthInteractor's package-private fields, so this class must stay in the same package as
 * AuthInteractor.
 */
public final class AuthInteractor_MembersInjector implements b.a_2<AuthInteractor> {
  private final b.a_2<ApiExecutor> superMembersInjector;
  private final c.a.a_2<ApiRequest> apiServiceProvider;
  private final c.a.a_2<UserResponseMapper> userResponseMapperProvider;
  private final c.a.a_2<UserProfileMapper> userModelMapperProvider;
  private final c.a.a_2<StringWrapper> dataStoreProvider;
  private final c.a.a_2<IpAddressFetcher> sessionManagerProvider;

  /**
   * These asserts only run when assertions are enabled; otherwise a null argument is stored and
   * fails later when used.
   */
  public AuthInteractor_MembersInjector(b.a_2<ApiExecutor> superMembersInjector, c.a.a_2<ApiRequest> apiServiceProvider, c.a.a_2<UserResponseMapper> userResponseMapperProvider, c.a.a_2<UserProfileMapper> userModelMapperProvider, c.a.a_2<StringWrapper> dataStoreProvider, c.a.a_2<IpAddressFetcher> sessionManagerProvider) {  
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userResponseMapperProvider != null;
    this.userResponseMapperProvider = userResponseMapperProvider;
    assert userModelMapperProvider != null;
    this.userModelMapperProvider = userModelMapperProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void a(AuthInteractor instance) {  
    // A null instance is rejected up front instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited ApiExecutor members are injected first, then each field gets a value fetched
    // from its provider at this moment.
    superMembersInjector.a(instance);
    instance.apiService = apiServiceProvider.a();
    instance.userResponseMapper = userResponseMapperProvider.a();
    instance.userModelMapper = userModelMapperProvider.a();
    instance.dataStore = dataStoreProvider.a();
    instance.sessionManager = sessionManagerProvider.a();
  }

  public static b.a_2<AuthInteractor> create(b.a_2<ApiExecutor> superMembersInjector, c.a.a_2<ApiRequest> apiServiceProvider, c.a.a_2<UserResponseMapper> userResponseMapperProvider, c.a.a_2<UserProfileMapper> userModelMapperProvider, c.a.a_2<StringWrapper> dataStoreProvider, c.a.a_2<IpAddressFetcher> sessionManagerProvider) { 
    return new AuthInteractor_MembersInjector(superMembersInjector, apiServiceProvider, userResponseMapperProvider, userModelMapperProvider, dataStoreProvider, sessionManagerProvider);
  }
}
