/*
 * Builds a new AchievementDefinitionSync for each get() and passes it through the given
 * MembersInjector before returning it, so definitionApi and definitionStore can be filled.
 */
package velrato.android.common.structure.domain.sync.task.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementDefinitionSyncFactory implements Factory<AchievementDefinitionSync> {

  private final MembersInjector<AchievementDefinitionSync> membersInjector;

  /**
   * The non-null assert on membersInjector only runs with Java assertions enabled.
   */
  public AchievementDefinitionSyncFactory(MembersInjector<AchievementDefinitionSync> membersInjector) {
    //noinspection ConstantConditions
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * The returned object is new per call; nothing is cached between calls.
   */
  public AchievementDefinitionSync createDefinitionSync() {
    AchievementDefinitionSync instance = new AchievementDefinitionSync();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementDefinitionSync> create(MembersInjector<AchievementDefinitionSync> membersInjector) {
    return new AchievementDefinitionSyncFactory(membersInjector);
  }

  @Override
  public AchievementDefinitionSync get() {
    return createDefinitionSync();
  }
}
