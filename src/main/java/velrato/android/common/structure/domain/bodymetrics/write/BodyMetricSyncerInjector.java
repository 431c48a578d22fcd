/*
 * Applies BodyMetricSyncer's dependencies to an existing instance. Each injectMembers call takes a
 * mapper from the provider, so whether syncers share one mapper depends on that provider's
 * binding. The static create method is the factory for this injector.
 */
package velrato.android.common.structure.domain.bodymetrics.write;

/**
 * Members injector for BodyMetricSyncer: first what SummingTask declares, then the bodyMetricMapper
 * field.
 */
public final class BodyMetricSyncerInjector implements dagger.MembersInjector<velrato.android.common.structure.domain.bodymetrics.write.BodyMetricSyncer> {
  /**
   * Handles the fields declared on SummingTask<BodyMetric>. Like the mapper provider, it must be
   * non-null, which the asserts check only when assertions are enabled.
   */
  private final dagger.MembersInjector<velrato.android.common.structure.data.db.async.SummingTask<velrato.android.common.structure.domain.model.bodymetric.BodyMetric>> parentInjector;
  private final javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper> bodyMetricMapperProvider;

  public BodyMetricSyncerInjector(dagger.MembersInjector<velrato.android.common.structure.data.db.async.SummingTask<velrato.android.common.structure.domain.model.bodymetric.BodyMetric>> parentInjector,
      javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper> bodyMetricMapperProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert bodyMetricMapperProvider != null;
    this.bodyMetricMapperProvider = bodyMetricMapperProvider;
  }

  /**
   * A null instance is rejected before either injector runs, so nothing is applied partially.
   */
  @Override public void injectMembers(velrato.android.common.structure.domain.bodymetrics.write.BodyMetricSyncer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Set last, after the parent injection. BodyMetricSyncer.insertMetric reads this field.
    instance.bodyMetricMapper = bodyMetricMapperProvider.get();
  }

  public static dagger.MembersInjector<velrato.android.common.structure.domain.bodymetrics.write.BodyMetricSyncer> create(
      dagger.MembersInjector<velrato.android.common.structure.data.db.async.SummingTask<velrato.android.common.structure.domain.model.bodymetric.BodyMetric>> parentInjector,
      javax.inject.Provider<velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper> bodyMetricMapperProvider) {
    return new BodyMetricSyncerInjector(parentInjector, bodyMetricMapperProvider);
  }
}
