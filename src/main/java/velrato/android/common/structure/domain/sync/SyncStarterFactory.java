/*
 * Builds a SyncStarter from a Context provider in the Dagger factory style; create wraps a
 * provider and get delegates to createSyncStarter, so nothing is cached.
 */
package velrato.android.common.structure.domain.sync;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncStarterFactory implements Factory<SyncStarter> {

  private final Provider<Context> contextProvider;

  /**
   * The assert only runs when Java assertions are enabled; otherwise a null provider throws
   * NullPointerException later, in get().
   */
  public SyncStarterFactory(Provider<Context> contextProvider) {
    //noinspection ConstantConditions
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new SyncStarter from whatever contextProvider.get() returns at that moment.
   */
  public SyncStarter createSyncStarter() {
    return new SyncStarter(contextProvider.get());
  }

  public static Factory<SyncStarter> create(Provider<Context> contextProvider) {
    return new SyncStarterFactory(contextProvider);
  }

  @Override
  public SyncStarter get() {
    return createSyncStarter();
  }
}
