/*
 * Produces MetricCountsPublisher instances: each get builds one with its no-argument constructor
 * and fills its colour fields through the member injector before returning it.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MetricCountsPublisherProvider implements Factory<MetricCountsPublisher> {
  private final MembersInjector<MetricCountsPublisher> membersInjector;

  public MetricCountsPublisherProvider(MembersInjector<MetricCountsPublisher> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MetricCountsPublisher get() {
    MetricCountsPublisher instance = new MetricCountsPublisher();
    // Because the result is returned only after injection, setListener can be called on it at
    // once.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MetricCountsPublisher> create(MembersInjector<MetricCountsPublisher> membersInjector) {
    return new MetricCountsPublisherProvider(membersInjector);
  }
}
