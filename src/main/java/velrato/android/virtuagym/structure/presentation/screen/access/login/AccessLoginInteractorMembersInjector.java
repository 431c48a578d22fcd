/*
 * Fills the five package-private fields of an AccessLoginInteractor from five Providers. The
 * constructor stores the providers, and injectMembers asks each one for a value and writes it
 * straight into the instance; this class has to share the interactor's package for that to work.
 * Whether two injected interactors share the same objects depends on each provider's own scoping.
 * The constructor, create and injectMembers all use the same provider order.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.login;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.auth.credentials.CredentialsLogin;
import velrato.android.common.structure.domain.auth.facebook.FacebookLogin;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.virtuagym.structure.domain.preload.PreloadRunner;

import javax.inject.Provider;

public final class AccessLoginInteractorMembersInjector implements MembersInjector<AccessLoginInteractor> {
  private final Provider<FacebookLogin> facebookLoginProvider;
  private final Provider<CredentialsLogin> credentialsLoginProvider;
  private final Provider<PreloadRunner> preloadRunnerProvider;
  private final Provider<SyncStarter> syncManagerProvider;
  private final Provider<AccessMessage> accessMessageProvider;

  public AccessLoginInteractorMembersInjector(
      Provider<FacebookLogin> facebookLoginProvider,
      Provider<CredentialsLogin> credentialsLoginProvider,
      Provider<PreloadRunner> preloadRunnerProvider,
      Provider<SyncStarter> syncManagerProvider,
      Provider<AccessMessage> accessMessageProvider) {
    // These asserts run only with assertions enabled; with them off, a null provider fails only
    // when injectMembers calls get() on it.
    assert facebookLoginProvider != null;
    this.facebookLoginProvider = facebookLoginProvider;
    assert credentialsLoginProvider != null;
    this.credentialsLoginProvider = credentialsLoginProvider;
    assert preloadRunnerProvider != null;
    this.preloadRunnerProvider = preloadRunnerProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert accessMessageProvider != null;
    this.accessMessageProvider = accessMessageProvider;
  }

  @Override public void injectMembers(AccessLoginInteractor instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.facebookLogin = facebookLoginProvider.get();
    instance.credentialsLogin = credentialsLoginProvider.get();
    instance.preloadRunner = preloadRunnerProvider.get();
    instance.syncManager = syncManagerProvider.get();
    // accessMessageSource is the one field whose name differs from its provider's name.
    instance.accessMessageSource = accessMessageProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a new injector, and
   * because the parameter types all differ, swapped arguments fail to compile.
   */
  public static MembersInjector<AccessLoginInteractor> create(
      Provider<FacebookLogin> facebookLoginProvider,
      Provider<CredentialsLogin> credentialsLoginProvider,
      Provider<PreloadRunner> preloadRunnerProvider,
      Provider<SyncStarter> syncManagerProvider,
      Provider<AccessMessage> accessMessageProvider) {
    return new AccessLoginInteractorMembersInjector(facebookLoginProvider, credentialsLoginProvider, preloadRunnerProvider, syncManagerProvider, accessMessageProvider);
  }
}
