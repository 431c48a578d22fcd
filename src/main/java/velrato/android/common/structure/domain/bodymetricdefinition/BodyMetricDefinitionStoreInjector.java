/*
 * Dagger members injector for BodyMetricDefinitionStore. It first runs the SelectionHelper
 * injector for whatever the superclass declares, then sets cursorMapper from its provider. The
 * database field is not handled here, because the store's own constructor fetches it from the app
 * component.
 */
package velrato.android.common.structure.domain.bodymetricdefinition;

public final class BodyMetricDefinitionStoreInjector implements dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore> {
  private final dagger.MembersInjector<velrato.android.common.structure.data.db.SelectionHelper> supertypeInjector;
  private final javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper> mapperProvider;

  public BodyMetricDefinitionStoreInjector(
      dagger.MembersInjector<velrato.android.common.structure.data.db.SelectionHelper> supertypeInjector,
      javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper> mapperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Null is rejected first. The superclass members are injected before the subclass field, so the
   * instance ends up fully injected once this returns.
   */
  @Override public void injectMembers(velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.cursorMapper = mapperProvider.get();
  }

  public static dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore> create(
      dagger.MembersInjector<velrato.android.common.structure.data.db.SelectionHelper> supertypeInjector,
      javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper> mapperProvider) {
    return new BodyMetricDefinitionStoreInjector(supertypeInjector, mapperProvider);
  }
}
