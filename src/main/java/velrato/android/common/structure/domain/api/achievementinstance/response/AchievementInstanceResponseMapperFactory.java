/*
 * Produces AchievementInstanceResponseMapper instances for Dagger. Every get builds a new mapper
 * and passes it through the stored members injector, so injected fields are set before the mapper
 * is returned.
 */
package velrato.android.common.structure.domain.api.achievementinstance.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementInstanceResponseMapperFactory implements Factory<AchievementInstanceResponseMapper> {
  private final MembersInjector<AchievementInstanceResponseMapper> membersInjector;

  public AchievementInstanceResponseMapperFactory(MembersInjector<AchievementInstanceResponseMapper> membersInjector) {
    // Only checked when assertions are enabled; a null injector otherwise fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new AchievementInstanceResponseMapper after passing it to membersInjector.
   */
  @Override
  public AchievementInstanceResponseMapper get() {
    AchievementInstanceResponseMapper instance = new AchievementInstanceResponseMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static Factory<AchievementInstanceResponseMapper> create(MembersInjector<AchievementInstanceResponseMapper> membersInjector) {
    return new AchievementInstanceResponseMapperFactory(membersInjector);
  }
}
