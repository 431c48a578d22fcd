package velrato.android.common.structure.domain.api.achievementdefinition.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() call creates a new loader and passes it to membersInjector.injectMembers
 * before returning it, so no loader is shared between callers.
 */
public final class AchievementDefinitionListLoaderProvider implements Factory<AchievementDefinitionListLoader> {
  private final MembersInjector<AchievementDefinitionListLoader> membersInjector;

  /**
   * The assert only runs when assertions are enabled.
   */
  public AchievementDefinitionListLoaderProvider(MembersInjector<AchievementDefinitionListLoader> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AchievementDefinitionListLoader get() {  
    AchievementDefinitionListLoader instance = new AchievementDefinitionListLoader();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementDefinitionListLoader> of(MembersInjector<AchievementDefinitionListLoader> membersInjector) { 
    return new AchievementDefinitionListLoaderProvider(membersInjector);
  }
}
