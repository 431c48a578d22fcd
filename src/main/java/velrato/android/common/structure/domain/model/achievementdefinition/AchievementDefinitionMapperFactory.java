package velrato.android.common.structure.domain.model.achievementdefinition;

public final class AchievementDefinitionMapperFactory implements b.a.a_2<AchievementDefinitionMapper> {
  private final b.a_2<AchievementDefinitionMapper> injector;

  public AchievementDefinitionMapperFactory(b.a_2<AchievementDefinitionMapper> injector) {
    // Checked only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  /**
   * Builds a new mapper on every call and passes it to injector.a before returning it.
   */
  @Override
  public AchievementDefinitionMapper a() {
    AchievementDefinitionMapper instance = new AchievementDefinitionMapper();
    injector.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementDefinitionMapper> create(
      b.a_2<AchievementDefinitionMapper> injector) {
    return new AchievementDefinitionMapperFactory(injector);
  }
}
