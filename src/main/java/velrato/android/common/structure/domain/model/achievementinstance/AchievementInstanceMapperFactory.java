/*
 * Dagger factory that creates a new achievement instance mapper on each get call and runs the
 * injector on it before returning.
 */
package velrato.android.common.structure.domain.model.achievementinstance;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementInstanceMapperFactory implements Factory<AchievementInstanceMapper> {
  private final MembersInjector<AchievementInstanceMapper> injector;

  public AchievementInstanceMapperFactory(MembersInjector<AchievementInstanceMapper> injector) {
    // Only checked when Java assertions are enabled; with them off a null injector is stored and
    // the failure surfaces at get.
    assert injector != null;
    this.injector = injector;
  }

  /**
   * Builds a new mapper on every call and passes it to injector.injectMembers before returning it.
   */
  @Override
  public AchievementInstanceMapper get() {
    AchievementInstanceMapper instance = new AchievementInstanceMapper();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementInstanceMapper> create(
      MembersInjector<AchievementInstanceMapper> injector) {
    return new AchievementInstanceMapperFactory(injector);
  }
}
