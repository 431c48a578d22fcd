package velrato.android.common.structure.domain.api.achievementdefinition.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() call creates a new loader and passes it to achievementDefinitionListLoaderProvider.injectMembers
 * before returning it, so no loader is shared between callers.
 */
public final class AchievementDefinitionListLoaderProvider implements Factory<AchievementDefinitionListLoader> {
  private final MembersInjector<AchievementDefinitionListLoader> achievementDefinitionListLoaderProvider;

  /**
   * The assert only runs when assertions are enabled.
   */
  public AchievementDefinitionListLoaderProvider(MembersInjector<AchievementDefinitionListLoader> achievementDefinitionListLoaderProvider) {  
    assert achievementDefinitionListLoaderProvider != null;
    this.achievementDefinitionListLoaderProvider = achievementDefinitionListLoaderProvider;
  }

  @Override
  public AchievementDefinitionListLoader get() {  
    AchievementDefinitionListLoader instance = new AchievementDefinitionListLoader();
    achievementDefinitionListLoaderProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementDefinitionListLoader> of(MembersInjector<AchievementDefinitionListLoader> achievementDefinitionListLoaderProvider) { 
    return new AchievementDefinitionListLoaderProvider(achievementDefinitionListLoaderProvider);
  }
}
