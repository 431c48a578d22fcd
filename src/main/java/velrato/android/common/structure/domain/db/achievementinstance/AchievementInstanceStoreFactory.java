package velrato.android.common.structure.domain.db.achievementinstance;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementInstanceStoreFactory implements Factory<AchievementInstanceStore> {
  private final MembersInjector<AchievementInstanceStore> storeProvider;

  public AchievementInstanceStoreFactory(MembersInjector<AchievementInstanceStore> storeProvider) {  
    // A null provider is caught here only when assertions are enabled.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public AchievementInstanceStore get() {  
    return createStore();
  }

  public AchievementInstanceStore createStore() {
    // Builds a new store on every call, and storeProvider.a runs on it before it is returned.
    final AchievementInstanceStore instance = new AchievementInstanceStore();
    storeProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementInstanceStore> create(MembersInjector<AchievementInstanceStore> storeProvider) {
      return new AchievementInstanceStoreFactory(storeProvider);
  }
}
