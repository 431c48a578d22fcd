package velrato.android.common.structure.domain.api.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() call builds a new AuthInteractor and runs authInteractorProvider.injectMembers on it before
 * returning, so instances are never shared.
 */
public final class AuthInteractorProvider implements Factory<AuthInteractor> {
  private final MembersInjector<AuthInteractor> authInteractorProvider;

  public AuthInteractorProvider(MembersInjector<AuthInteractor> authInteractorProvider) {  
    assert authInteractorProvider != null;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthInteractor get() {  
    AuthInteractor instance = new AuthInteractor();
    authInteractorProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthInteractor> of(MembersInjector<AuthInteractor> authInteractorProvider) { 
    return new AuthInteractorProvider(authInteractorProvider);
  }
}
