/*
 * Returns a new AchievementInstanceSync on each get(), with the instance first passed through the
 * MembersInjector so instanceApi and instanceStore can be set before it is handed out.
 */
package velrato.android.common.structure.domain.sync.task.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementInstanceSyncFactory implements Factory<AchievementInstanceSync> {

  private final MembersInjector<AchievementInstanceSync> membersInjector;

  /**
   * membersInjector is asserted non-null only when Java assertions are enabled.
   */
  public AchievementInstanceSyncFactory(MembersInjector<AchievementInstanceSync> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Nothing is cached; every call yields a distinct object.
   */
  public AchievementInstanceSync createInstanceSync() {
    AchievementInstanceSync instance = new AchievementInstanceSync();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementInstanceSync> create(MembersInjector<AchievementInstanceSync> membersInjector) {
    return new AchievementInstanceSyncFactory(membersInjector);
  }

  @Override
  public AchievementInstanceSync get() {
    return createInstanceSync();
  }
}
