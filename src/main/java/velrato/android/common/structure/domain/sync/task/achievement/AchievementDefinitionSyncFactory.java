package velrato.android.common.structure.domain.sync.task.achievement;

public final class AchievementDefinitionSyncFactory implements b.a.a_2<AchievementDefinitionSync> {

  private final b.a_2<AchievementDefinitionSync> membersInjector;

  public AchievementDefinitionSyncFactory(b.a_2<AchievementDefinitionSync> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Builds a plain instance and injects definitionApi and definitionStore into it. call() uses
   * both, so an uninjected instance throws NullPointerException on first subscription.
   */
  public AchievementDefinitionSync createDefinitionSync() {
    AchievementDefinitionSync instance = new AchievementDefinitionSync();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementDefinitionSync> create(b.a_2<AchievementDefinitionSync> membersInjector) {
    return new AchievementDefinitionSyncFactory(membersInjector);
  }

  @Override
  public AchievementDefinitionSync a() {
    return createDefinitionSync();
  }
}
