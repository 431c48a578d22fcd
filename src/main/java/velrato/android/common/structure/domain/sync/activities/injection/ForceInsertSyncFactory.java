package velrato.android.common.structure.domain.sync.activities.injection;

public final class ForceInsertSyncFactory implements b.a.a_2<ForceInsertSync> {

  private final b.a_2<ForceInsertSync> membersInjector;

  public ForceInsertSyncFactory(b.a_2<ForceInsertSync> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Returns a new ForceInsertSync passed through membersInjector first. call() dereferences
   * forceInsertApi at once, so an uninjected instance throws NullPointerException.
   */
  public ForceInsertSync createForceInsertSync() {
    ForceInsertSync instance = new ForceInsertSync();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<ForceInsertSync> create(b.a_2<ForceInsertSync> membersInjector) {
    return new ForceInsertSyncFactory(membersInjector);
  }

  @Override
  public ForceInsertSync a() {
    return createForceInsertSync();
  }
}
