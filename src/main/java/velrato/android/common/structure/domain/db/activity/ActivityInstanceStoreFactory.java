/*
 * Dagger factory for ActivityInstanceStore. get() delegates to createStore(), which builds a new
 * store and passes it through the injector held in the field named store.
 */
package velrato.android.common.structure.domain.db.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityInstanceStoreFactory implements Factory<ActivityInstanceStore> {
  private final MembersInjector<ActivityInstanceStore> store;

  public ActivityInstanceStoreFactory(MembersInjector<ActivityInstanceStore> store) {  
    // This check runs only when assertions are enabled; a null injector otherwise fails on the
    // first get().
    assert store != null;
    this.store = store;
  }

  @Override
  public ActivityInstanceStore get() {  
    return createStore();
  }

  public ActivityInstanceStore createStore() {
    // Builds a new store on every call, and store.injectMembers runs on it before it is returned.
    final ActivityInstanceStore instance = new ActivityInstanceStore();
    store.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityInstanceStore> create(MembersInjector<ActivityInstanceStore> store) {
      return new ActivityInstanceStoreFactory(store);
  }
}
