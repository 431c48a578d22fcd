package velrato.android.common.structure.domain.api.achievementdefinition.list;

/**
 * Each a() call creates a new loader and passes it to achievementDefinitionListLoaderProvider.a
 * before returning it, so no loader is shared between callers.
 */
public final class AchievementDefinitionListLoaderProvider implements b.a.a_2<AchievementDefinitionListLoader> {
  private final b.a_2<AchievementDefinitionListLoader> achievementDefinitionListLoaderProvider;

  /**
   * The assert only runs when assertions are enabled.
   */
  public AchievementDefinitionListLoaderProvider(b.a_2<AchievementDefinitionListLoader> achievementDefinitionListLoaderProvider) {  
    assert achievementDefinitionListLoaderProvider != null;
    this.achievementDefinitionListLoaderProvider = achievementDefinitionListLoaderProvider;
  }

  @Override
  public AchievementDefinitionListLoader a() {  
    AchievementDefinitionListLoader instance = new AchievementDefinitionListLoader();
    achievementDefinitionListLoaderProvider.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementDefinitionListLoader> of(b.a_2<AchievementDefinitionListLoader> achievementDefinitionListLoaderProvider) { 
    return new AchievementDefinitionListLoaderProvider(achievementDefinitionListLoaderProvider);
  }
}
