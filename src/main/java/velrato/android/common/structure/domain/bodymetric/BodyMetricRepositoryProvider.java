package velrato.android.common.structure.domain.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds BodyMetricRepository instances for the DI graph. Each get() constructs a new repository
 * and injects its database and mapper before handing it out.
 */
public final class BodyMetricRepositoryProvider implements Factory<BodyMetricRepository> {
  private final MembersInjector<BodyMetricRepository> parentInjector;

  @Override
public BodyMetricRepository get() {
    return createRepository();
  }

  public BodyMetricRepositoryProvider(MembersInjector<BodyMetricRepository> parentInjector) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
  }

  public BodyMetricRepository createRepository() {
    BodyMetricRepository instance = new BodyMetricRepository();
    // The finders need the database and mapper set here. A repository created with new and never
    // injected would throw on its first read.
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricRepository> create(MembersInjector<BodyMetricRepository> parentInjector) {
    return new BodyMetricRepositoryProvider(parentInjector);
  }
}
