/*
 * Fills a BodyMetricQuery's injected database and mapper fields, after first letting the
 * DatabaseListQuery injector fill the inherited members.
 */
package velrato.android.common.structure.domain.bodymetric;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

import javax.inject.Provider;

public final class BodyMetricQueryMembersInjector implements MembersInjector<BodyMetricQuery> {
  private final MembersInjector<DatabaseListQuery> parentInjector;
  private final Provider<SQLiteDatabase> databaseProvider;
  private final Provider<BodyMetricMapper> mapperProvider;

  public BodyMetricQueryMembersInjector(MembersInjector<DatabaseListQuery> parentInjector, Provider<SQLiteDatabase> databaseProvider, Provider<BodyMetricMapper> mapperProvider) {
    // The asserts check the arguments only when the JVM runs with assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(BodyMetricQuery instance) {
    // Rejects a null target before any provider is called, so no dependency is fetched for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass is injected first and the subclass fields after. Each call asks both
    // providers again, so whether instances are shared depends on how they are bound.
    parentInjector.injectMembers(instance);
    instance.database = databaseProvider.get();
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<BodyMetricQuery> create(MembersInjector<DatabaseListQuery> parentInjector, Provider<SQLiteDatabase> databaseProvider, Provider<BodyMetricMapper> mapperProvider) {
    return new BodyMetricQueryMembersInjector(parentInjector, databaseProvider, mapperProvider);
  }
}
