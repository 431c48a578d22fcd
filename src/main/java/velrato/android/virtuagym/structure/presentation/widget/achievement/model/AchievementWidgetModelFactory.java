package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

/**
 * Every call to a() builds a new model. Its use-case fields are filled through modelInjector
 * before it is returned.
 */
public final class AchievementWidgetModelFactory implements b.a.a_2 {
  private final b.a_2<AchievementWidgetModel> modelInjector;

  public AchievementWidgetModelFactory(b.a_2<AchievementWidgetModel> modelInjector) {
    assert modelInjector != null;
    this.modelInjector = modelInjector;
  }

  @Override
  public AchievementWidgetModel a() {
    AchievementWidgetModel instance = new AchievementWidgetModel();
    modelInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementWidgetModel> create(b.a_2<AchievementWidgetModel> modelInjector) {
    return new AchievementWidgetModelFactory(modelInjector);
  }
}
