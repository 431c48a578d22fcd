/*
 * Builds a ready MetricEntries on each get call: it creates one with the no-argument constructor
 * and passes it to the member injector given at construction.
 */
package velrato.android.common.structure.presentation.progresstracker.model.entry;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MetricEntriesProvider implements Factory<MetricEntries> {
  private final MembersInjector<MetricEntries> membersInjector;

  public MetricEntriesProvider(MembersInjector<MetricEntries> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MetricEntries get() {
    MetricEntries instance = new MetricEntries();
    // Injection happens before return, so callers never see the instance with unset fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MetricEntries> create(MembersInjector<MetricEntries> membersInjector) {
    return new MetricEntriesProvider(membersInjector);
  }
}
