/*
 * Fills the two injected fields of a SessionReset, asking each provider once per injectMembers
 * call. Unlike CredentialsLoginInjector, it runs no parent injector, and create only forwards to
 * the constructor.
 */
package velrato.android.virtuagym.structure.domain.session;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;
import velrato.android.common.structure.domain.sync.SyncStarter;

import javax.inject.Provider;

public final class SessionResetInjector implements MembersInjector<velrato.android.virtuagym.structure.domain.session.SessionReset> {
  private final Provider<ApplicationCleaner> cleanerProvider;

  private final Provider<SyncStarter> syncManagerProvider;

  public SessionResetInjector(Provider<ApplicationCleaner> cleanerProvider,
      Provider<SyncStarter> syncManagerProvider) {
    // Checked only when assertions are enabled. Without them, a null provider is kept and fails on
    // the first injectMembers call.
    assert cleanerProvider != null;
    this.cleanerProvider = cleanerProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public void injectMembers(SessionReset instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionCleaner = cleanerProvider.get();
    instance.syncManager = syncManagerProvider.get();
  }

  public static MembersInjector<SessionReset> create(
      Provider<ApplicationCleaner> cleanerProvider,
      Provider<SyncStarter> syncManagerProvider) {
    return new SessionResetInjector(cleanerProvider, syncManagerProvider);
  }
}
