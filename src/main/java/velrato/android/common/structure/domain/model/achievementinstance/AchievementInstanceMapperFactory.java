package velrato.android.common.structure.domain.model.achievementinstance;

public final class AchievementInstanceMapperFactory implements b.a.a_2<AchievementInstanceMapper> {
  private final b.a_2<AchievementInstanceMapper> injector;

  public AchievementInstanceMapperFactory(b.a_2<AchievementInstanceMapper> injector) {
    // Checked only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
  }

  /**
   * Builds a new mapper on every call and passes it to injector.a before returning it.
   */
  @Override
  public AchievementInstanceMapper a() {
    AchievementInstanceMapper instance = new AchievementInstanceMapper();
    injector.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementInstanceMapper> create(
      b.a_2<AchievementInstanceMapper> injector) {
    return new AchievementInstanceMapperFactory(injector);
  }
}
