package velrato.android.common.structure.domain.api.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() call builds a new AuthInteractor and runs membersInjector.injectMembers on it before
 * returning, so instances are never shared.
 */
public final class AuthInteractorProvider implements Factory<AuthInteractor> {
  private final MembersInjector<AuthInteractor> membersInjector;

  public AuthInteractorProvider(MembersInjector<AuthInteractor> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AuthInteractor get() {  
    AuthInteractor instance = new AuthInteractor();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthInteractor> of(MembersInjector<AuthInteractor> membersInjector) { 
    return new AuthInteractorProvider(membersInjector);
  }
}
