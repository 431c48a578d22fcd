package velrato.android.common.structure.domain.db.activity;

public final class ActivityInstanceStoreFactory implements b.a.a_2 {
  private final b.a_2<ActivityInstanceStore> store;

  public ActivityInstanceStoreFactory(b.a_2<ActivityInstanceStore> store) {  
    assert store != null;
    this.store = store;
  }

  @Override
  public Object a() {  
    return createStore();
  }

  public ActivityInstanceStore createStore() {
    // Builds a new store on every call, and store.a runs on it before it is returned.
    final ActivityInstanceStore instance = new ActivityInstanceStore();
    store.a(instance);
    return instance;
  }

  public static b.a.a_2<ActivityInstanceStore> create(b.a_2<ActivityInstanceStore> store) {
      return new ActivityInstanceStoreFactory(store);
  }
}
