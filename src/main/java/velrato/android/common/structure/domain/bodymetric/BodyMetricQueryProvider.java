package velrato.android.common.structure.domain.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds BodyMetricQuery instances for the DI graph. Each get() creates a new query and injects
 * its database and mapper before returning it.
 */
public final class BodyMetricQueryProvider implements Factory<BodyMetricQuery> {
  private final MembersInjector<BodyMetricQuery> parentInjector;

  @Override
public BodyMetricQuery get() {
    return createQuery();
  }

  public BodyMetricQueryProvider(MembersInjector<BodyMetricQuery> parentInjector) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
  }

  public BodyMetricQuery createQuery() {
    BodyMetricQuery instance = new BodyMetricQuery();
    // Without this step the new query's database and mapper are null, and every query method would
    // fail.
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricQuery> create(MembersInjector<BodyMetricQuery> parentInjector) {
    return new BodyMetricQueryProvider(parentInjector);
  }
}
