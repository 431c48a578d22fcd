package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

/**
 * Every call to a() builds a new adapter and runs injector on it before returning it.
 */
public final class AchievementWidgetAdapterFactory implements b.a.a_2 {
  private final b.a_2<AchievementWidgetAdapter> injector;

  public AchievementWidgetAdapterFactory(b.a_2<AchievementWidgetAdapter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public AchievementWidgetAdapter a() {
    AchievementWidgetAdapter instance = new AchievementWidgetAdapter();
    injector.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementWidgetAdapter> create(b.a_2<AchievementWidgetAdapter> injector) {
    return new AchievementWidgetAdapterFactory(injector);
  }
}
