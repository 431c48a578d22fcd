package velrato.android.common.structure.domain.db.achievementdefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementDefinitionStoreFactory implements Factory<AchievementDefinitionStore> {
  private final MembersInjector<AchievementDefinitionStore> storeProvider;

  public AchievementDefinitionStoreFactory(MembersInjector<AchievementDefinitionStore> storeProvider) {  
    // A null provider is caught here only when assertions are enabled.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public AchievementDefinitionStore get() {  
    return createStore();
  }

  /**
   * Builds a new store on every call, and storeProvider.a runs on it before it is returned.
   */
  public AchievementDefinitionStore createStore() {
    final AchievementDefinitionStore instance = new AchievementDefinitionStore();
    storeProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementDefinitionStore> create(MembersInjector<AchievementDefinitionStore> storeProvider) {
      return new AchievementDefinitionStoreFactory(storeProvider);
  }
}
