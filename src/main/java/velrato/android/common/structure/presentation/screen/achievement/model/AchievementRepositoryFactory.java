/*
 * Dagger factory that creates a new AchievementRepository per get call and hands it to the members
 * injector, which sets its list query, before returning it.
 */
package velrato.android.common.structure.presentation.screen.achievement.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementRepositoryFactory implements Factory<AchievementRepository> {
  private final MembersInjector<AchievementRepository> injector;

  @Override
  public AchievementRepository get() {
    return newInstance();
  }

  /**
   * The assert runs only with assertions enabled; otherwise a null injector surfaces later as a
   * NullPointerException in newInstance.
   */
  public AchievementRepositoryFactory(MembersInjector<AchievementRepository> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public AchievementRepository newInstance() {
    AchievementRepository instance = new AchievementRepository();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementRepository> create(MembersInjector<AchievementRepository> injector) {
    return new AchievementRepositoryFactory(injector);
  }
}
