package velrato.android.common.structure.domain.sync;

import android.content.Context;

public final class SyncStarterFactory implements b.a.a_2<SyncStarter> {

  private final c.a.a_2<Context> contextProvider;

  /**
   * A null contextProvider is caught only when Java assertions are enabled.
   */
  public SyncStarterFactory(c.a.a_2<Context> contextProvider) {
    //noinspection ConstantConditions
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new SyncStarter from whatever contextProvider.a() returns at that moment.
   */
  public SyncStarter createSyncStarter() {
    return new SyncStarter(contextProvider.a());
  }

  public static b.a.a_2<SyncStarter> create(c.a.a_2<Context> contextProvider) {
    return new SyncStarterFactory(contextProvider);
  }

  @Override
  public SyncStarter a() {
    return createSyncStarter();
  }
}
