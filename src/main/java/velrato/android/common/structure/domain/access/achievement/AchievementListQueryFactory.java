/*
 * Builds AchievementListQuery objects for Dagger: each get call creates a new instance with the
 * no-argument constructor, then hands it to the members injector so its injected fields are filled
 * before it is returned.
 */
package velrato.android.common.structure.domain.access.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementListQueryFactory
    implements Factory<AchievementListQuery> {
  private final MembersInjector<AchievementListQuery> membersInjector;

  public AchievementListQueryFactory(MembersInjector<AchievementListQuery> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AchievementListQuery get() {
    AchievementListQuery instance = new AchievementListQuery();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementListQuery> create(
      MembersInjector<AchievementListQuery> membersInjector) {
    return new AchievementListQueryFactory(membersInjector);
  }
}
