package velrato.android.common.structure.domain.db.achievementdefinition;

public final class AchievementDefinitionStoreFactory implements b.a.a_2 {
  private final b.a_2<AchievementDefinitionStore> storeProvider;

  public AchievementDefinitionStoreFactory(b.a_2<AchievementDefinitionStore> storeProvider) {  
    // A null provider is caught here only when assertions are enabled.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object a() {  
    return createStore();
  }

  /**
   * Builds a new store on every call, and storeProvider.a runs on it before it is returned.
   */
  public AchievementDefinitionStore createStore() {
    final AchievementDefinitionStore instance = new AchievementDefinitionStore();
    storeProvider.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementDefinitionStore> create(b.a_2<AchievementDefinitionStore> storeProvider) {
      return new AchievementDefinitionStoreFactory(storeProvider);
  }
}
