/*
 * Dagger factory that returns a new, fully injected BodyMetricDefinitionStore on every get(). The
 * constructor call already reads the database from the app component, and injection then fills the
 * mapper. The app component therefore has to be available before get() is called.
 */
package velrato.android.common.structure.domain.bodymetricdefinition;

public final class BodyMetricDefinitionStoreProvider implements dagger.internal.Factory<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore> {
  private final dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore> injector;

  public BodyMetricDefinitionStoreProvider(dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override public velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore get() {
    // The constructor runs before injection, so the store has a database but no cursorMapper until
    // the next line completes.
    velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore instance = new velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore();
    injector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore> create(
      dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore> injector) {
    return new BodyMetricDefinitionStoreProvider(injector);
  }
}
