/*
 * Dagger members injector that fills the two @Inject fields of a BodyMetricDefinitionQuery, the
 * database and the mapper, from their providers. Each injectMembers call asks both providers
 * again, so whether instances are shared between queries depends on how those providers are bound.
 * The static create method is the factory used to obtain an injector.
 */
package velrato.android.common.structure.domain.bodymetricdefinition;

public final class BodyMetricDefinitionQueryInjector implements dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery> {
  /**
   * Both providers are fixed at construction. The asserts reject null only when assertions are
   * enabled.
   */
  private final javax.inject.Provider<android.database.sqlite.SQLiteDatabase> databaseProvider;
  private final javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper> mapperProvider;

  public BodyMetricDefinitionQueryInjector(
      javax.inject.Provider<android.database.sqlite.SQLiteDatabase> databaseProvider,
      javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper> mapperProvider) {
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  /**
   * A null instance is rejected before any field is touched. After that, the database is set first
   * and then the mapper, each from a fresh get() call.
   */
  @Override public void injectMembers(velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.database = databaseProvider.get();
    instance.mapper = mapperProvider.get();
  }

  public static dagger.MembersInjector<velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery> create(
      javax.inject.Provider<android.database.sqlite.SQLiteDatabase> databaseProvider,
      javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper> mapperProvider) {
    return new BodyMetricDefinitionQueryInjector(databaseProvider, mapperProvider);
  }
}
