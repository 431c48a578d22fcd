/*
 * Dagger factory binding SyncApi to an AppModule method; the module is fixed at construction and
 * consulted again on every get.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.sync.SyncApi;

/**
 * Supplies the SyncApi that getSyncPrioritizer returns. A null result is refused at lookup time.
 */
public final class SyncManagerFactory implements Factory<SyncApi> {
  private final AppModule module;

  public SyncManagerFactory(AppModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SyncApi get() {
    // No caching here, so each get calls getSyncPrioritizer again.
    SyncApi syncApi = module.getSyncPrioritizer();
    if (syncApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return syncApi;
  }

  public static Factory<SyncApi> create(AppModule module) {
    return new SyncManagerFactory(module);
  }
}
