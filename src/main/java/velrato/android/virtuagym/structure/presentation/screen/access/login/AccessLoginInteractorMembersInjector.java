package velrato.android.virtuagym.structure.presentation.screen.access.login;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.auth.credentials.CredentialsLogin;
import velrato.android.common.structure.domain.auth.facebook.FacebookLogin;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.virtuagym.structure.domain.preload.PreloadRunner;

import javax.inject.Provider;

/**
 * Fills the interactor's package-private fields from their providers.
 */
public final class AccessLoginInteractorMembersInjector implements MembersInjector<AccessLoginInteractor> {
  private final Provider<FacebookLogin> apiProvider;
  private final Provider<CredentialsLogin> loginApiProvider;
  private final Provider<PreloadRunner> sessionManagerProvider;
  private final Provider<SyncStarter> syncManagerProvider;
  private final Provider<AccessMessage> accessMessageProvider;

  public AccessLoginInteractorMembersInjector(
      Provider<FacebookLogin> apiProvider,
      Provider<CredentialsLogin> loginApiProvider,
      Provider<PreloadRunner> sessionManagerProvider,
      Provider<SyncStarter> syncManagerProvider,
      Provider<AccessMessage> accessMessageProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails at
    // injection time.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert accessMessageProvider != null;
    this.accessMessageProvider = accessMessageProvider;
  }

  @Override public void injectMembers(AccessLoginInteractor instance) {
    // A null target is rejected at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider and field names cross: apiProvider fills loginApi and loginApiProvider fills
    // userApi. Go by the type when rewiring.
    instance.loginApi = apiProvider.get();
    instance.userApi = loginApiProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.syncManager = syncManagerProvider.get();
    instance.accessMessageSource = accessMessageProvider.get();
  }

  public static MembersInjector<AccessLoginInteractor> create(
      Provider<FacebookLogin> apiProvider,
      Provider<CredentialsLogin> loginApiProvider,
      Provider<PreloadRunner> sessionManagerProvider,
      Provider<SyncStarter> syncManagerProvider,
      Provider<AccessMessage> accessMessageProvider) {
    return new AccessLoginInteractorMembersInjector(apiProvider, loginApiProvider, sessionManagerProvider, syncManagerProvider, accessMessageProvider);
  }
}
