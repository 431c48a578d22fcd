/*
 * Dagger factory that builds a new BodyMetricDefinitionQuery on every get() call and runs the
 * members injector on it before returning. Callers therefore never receive a query whose database
 * or mapper field is still null.
 */
package velrato.android.common.structure.domain.bodymetricdefinition;

public final class BodyMetricDefinitionQueryProvider implements dagger.internal.Factory<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery> {
  private final dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery> queryInjector;

  public BodyMetricDefinitionQueryProvider(
      dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery> queryInjector) {
    assert queryInjector != null;
    this.queryInjector = queryInjector;
  }

  /**
   * Construction and injection happen together here, so each call yields a separate query object
   * with its own injected fields.
   */
  @Override public velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery get() {
    velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery instance = new velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery();
    queryInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery> create(
      dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery> queryInjector) {
    return new BodyMetricDefinitionQueryProvider(queryInjector);
  }
}
