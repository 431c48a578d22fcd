/*
 * Injects an AuthInteractor by running the ApiExecutor injector for the inherited members, then
 * assigning five fields from their providers: the API service, the two user mappers, the app id
 * and the IP address fetcher.
 */
package velrato.android.common.structure.domain.api.auth;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.api.ApiRequest;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.auth.IpAddressFetcher;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.domain.api.user.response.UserResponseMapper;

public final class AuthInteractor_MembersInjector implements MembersInjector<AuthInteractor> {
  private final MembersInjector<ApiExecutor> superMembersInjector;
  private final Provider<ApiRequest> apiServiceProvider;
  private final Provider<UserResponseMapper> userResponseMapperProvider;
  private final Provider<UserProfileMapper> userModelMapperProvider;
  private final Provider<StringWrapper> appIdProvider;
  private final Provider<IpAddressFetcher> ipAddressFetcherProvider;

  /**
   * The asserts only check for null providers when assertions are enabled; a null provider
   * otherwise fails later, inside injectMembers.
   */
  public AuthInteractor_MembersInjector(MembersInjector<ApiExecutor> superMembersInjector, Provider<ApiRequest> apiServiceProvider, Provider<UserResponseMapper> userResponseMapperProvider, Provider<UserProfileMapper> userModelMapperProvider, Provider<StringWrapper> appIdProvider, Provider<IpAddressFetcher> ipAddressFetcherProvider) {  
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userResponseMapperProvider != null;
    this.userResponseMapperProvider = userResponseMapperProvider;
    assert userModelMapperProvider != null;
    this.userModelMapperProvider = userModelMapperProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert ipAddressFetcherProvider != null;
    this.ipAddressFetcherProvider = ipAddressFetcherProvider;
  }

  @Override
  public void injectMembers(AuthInteractor instance) {  
    // A null instance is rejected before any provider is touched, so no get() call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited ApiExecutor members are set first, before the subclass fields that the auth calls
    // use.
    superMembersInjector.injectMembers(instance);
    // Each field is fetched through its provider's get() on every injection; whether the instances
    // are shared between interactors depends on the provider bindings.
    instance.apiService = apiServiceProvider.get();
    instance.userResponseMapper = userResponseMapperProvider.get();
    instance.userModelMapper = userModelMapperProvider.get();
    // appId must be set before a login runs, because the login methods pass it to every
    // CurrentUserRequest they build.
    instance.appId = appIdProvider.get();
    instance.ipAddressFetcher = ipAddressFetcherProvider.get();
  }

  public static MembersInjector<AuthInteractor> create(MembersInjector<ApiExecutor> superMembersInjector, Provider<ApiRequest> apiServiceProvider, Provider<UserResponseMapper> userResponseMapperProvider, Provider<UserProfileMapper> userModelMapperProvider, Provider<StringWrapper> appIdProvider, Provider<IpAddressFetcher> ipAddressFetcherProvider) { 
    return new AuthInteractor_MembersInjector(superMembersInjector, apiServiceProvider, userResponseMapperProvider, userModelMapperProvider, appIdProvider, ipAddressFetcherProvider);
  }
}
