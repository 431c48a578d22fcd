package velrato.android.common.structure.domain.db.achievementinstance;

public final class AchievementInstanceStoreFactory implements b.a.a_2 {
  private final b.a_2<AchievementInstanceStore> storeProvider;

  public AchievementInstanceStoreFactory(b.a_2<AchievementInstanceStore> storeProvider) {  
    // A null provider is caught here only when assertions are enabled.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object a() {  
    return createStore();
  }

  public AchievementInstanceStore createStore() {
    // Builds a new store on every call, and storeProvider.a runs on it before it is returned.
    final AchievementInstanceStore instance = new AchievementInstanceStore();
    storeProvider.a(instance);
    return instance;
  }

  public static b.a.a_2<AchievementInstanceStore> create(b.a_2<AchievementInstanceStore> storeProvider) {
      return new AchievementInstanceStoreFactory(storeProvider);
  }
}
