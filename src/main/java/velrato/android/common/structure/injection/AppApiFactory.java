/*
 * Supplies AppApi by first resolving an AuthInteractor from its provider and passing it to
 * AppModule.getAppApi. That method returns the module's createAppApi result, or the AuthInteractor
 * itself when createAppApi returns null.
 */
package velrato.android.common.structure.injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.api.auth.AuthInteractor;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;

public final class AppApiFactory implements Factory<AppApi> {
  private final AppModule module;
  private final Provider<AuthInteractor> apiProvider;

  @Override
  public AppApi get() {
    return provide();
  }

  public AppApiFactory(AppModule module, Provider<AuthInteractor> apiProvider) {  
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public AppApi provide() {  
    // apiProvider.get runs on every call, even when the module has an override, so an
    // AuthInteractor is always resolved first.
    AppApi appApi = module.getAppApi(apiProvider.get());
    if (appApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return appApi;
  }

  public static Factory<AppApi> create(AppModule module, Provider<AuthInteractor> apiProvider) {  
    return new AppApiFactory(module, apiProvider);
  }
}
