package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

/**
 * Every call to get() builds a new model. Its use-case fields are filled through modelInjector
 * before it is returned.
 */
public final class AchievementWidgetModelFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<AchievementWidgetModel> modelInjector;

  public AchievementWidgetModelFactory(dagger.MembersInjector<AchievementWidgetModel> modelInjector) {
    assert modelInjector != null;
    this.modelInjector = modelInjector;
  }

  @Override
  public AchievementWidgetModel get() {
    AchievementWidgetModel instance = new AchievementWidgetModel();
    modelInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<AchievementWidgetModel> create(dagger.MembersInjector<AchievementWidgetModel> modelInjector) {
    return new AchievementWidgetModelFactory(modelInjector);
  }
}
