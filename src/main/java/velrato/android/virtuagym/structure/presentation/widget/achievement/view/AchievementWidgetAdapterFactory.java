/*
 * The adapter's constructor runs before injector, so stable ids are already enabled when the
 * injected fields are set. create() returns the same factory under the
 * dagger.internal.Factory<AchievementWidgetAdapter> type.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

/**
 * Every call to get() builds a new adapter and runs injector on it before returning it.
 */
public final class AchievementWidgetAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<AchievementWidgetAdapter> injector;

  public AchievementWidgetAdapterFactory(dagger.MembersInjector<AchievementWidgetAdapter> injector) {
    // Checked only when assertions are enabled; otherwise a null injector fails on the first
    // get().
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public AchievementWidgetAdapter get() {
    AchievementWidgetAdapter instance = new AchievementWidgetAdapter();
    injector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<AchievementWidgetAdapter> create(dagger.MembersInjector<AchievementWidgetAdapter> injector) {
    return new AchievementWidgetAdapterFactory(injector);
  }
}
