/*
 * Sets the apiRequest field of an ApiExecutor from a provider. Each injectMembers call asks the
 * provider for a value again, so whether executors share one ApiRequest depends on that provider.
 */
package velrato.android.common.structure.data.api.executor;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.ApiRequest;

public final class ApiExecutorMembersInjector implements MembersInjector<ApiExecutor> {
  private final Provider<ApiRequest> apiRequestProvider;

  public ApiExecutorMembersInjector(Provider<ApiRequest> apiRequestProvider) {
    assert apiRequestProvider != null;
    this.apiRequestProvider = apiRequestProvider;
  }

  @Override
  public void injectMembers(ApiExecutor instance) {
    // A null instance fails here at once rather than at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiRequest = apiRequestProvider.get();
  }

  public static MembersInjector<ApiExecutor> create(Provider<ApiRequest> apiRequestProvider) {
    return new ApiExecutorMembersInjector(apiRequestProvider);
  }
}
