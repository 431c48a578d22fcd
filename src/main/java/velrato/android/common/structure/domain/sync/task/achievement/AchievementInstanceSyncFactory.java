package velrato.android.common.structure.domain.sync.task.achievement;

public final class AchievementInstanceSyncFactory implements b.a.a_2<AchievementInstanceSync> {

  private final b.a_2<AchievementInstanceSync> membersInjector;

  public AchievementInstanceSyncFactory(b.a_2<AchievementInstanceSync> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Returns a new instance with instanceApi and instanceStore injected. Without injection, call()
   * would throw NullPointerException on instanceApi.
   */
  public AchievementInstanceSync createInstanceSync() {
    AchievementInstanceSync instance = new AchievementInstanceSync();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementInstanceSync> create(b.a_2<AchievementInstanceSync> membersInjector) {
    return new AchievementInstanceSyncFactory(membersInjector);
  }

  @Override
  public AchievementInstanceSync a() {
    return createInstanceSync();
  }
}
