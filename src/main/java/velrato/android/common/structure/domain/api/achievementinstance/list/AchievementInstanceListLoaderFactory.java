/*
 * Supplies a new AchievementInstanceListLoader on every get, filled by the stored members injector
 * before it is returned. No loader is shared between callers.
 */
package velrato.android.common.structure.domain.api.achievementinstance.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementInstanceListLoaderFactory implements Factory<AchievementInstanceListLoader> {
  private final MembersInjector<AchievementInstanceListLoader> membersInjector;

  public AchievementInstanceListLoaderFactory(MembersInjector<AchievementInstanceListLoader> membersInjector) {
    // Enforced only with assertions on; otherwise a null injector would fail at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new AchievementInstanceListLoader after passing it to membersInjector.
   */
  @Override
  public AchievementInstanceListLoader get() {
    AchievementInstanceListLoader instance = new AchievementInstanceListLoader();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method equivalent to the constructor.
   */
  public static Factory<AchievementInstanceListLoader> create(MembersInjector<AchievementInstanceListLoader> membersInjector) {
    return new AchievementInstanceListLoaderFactory(membersInjector);
  }
}
