package velrato.android.common.structure.domain.api.auth;

/**
 * Each a() call builds a new AuthInteractor and runs authInteractorProvider.a on it before
 * returning, so instances are never shared.
 */
public final class AuthInteractorProvider implements b.a.a_2<AuthInteractor> {
  private final b.a_2<AuthInteractor> authInteractorProvider;

  public AuthInteractorProvider(b.a_2<AuthInteractor> authInteractorProvider) {  
    assert authInteractorProvider != null;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthInteractor a() {  
    AuthInteractor instance = new AuthInteractor();
    authInteractorProvider.a(instance);
    return instance;
  }

  public static b.a.a_2<AuthInteractor> of(b.a_2<AuthInteractor> authInteractorProvider) { 
    return new AuthInteractorProvider(authInteractorProvider);
  }
}
