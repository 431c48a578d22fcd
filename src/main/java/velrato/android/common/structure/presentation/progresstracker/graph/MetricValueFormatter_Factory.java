/*
 * Builds MetricValueFormatter instances with the no-argument constructor and passes each one to
 * its members injector, so timeFormatter is set before get returns. Without that step, format
 * would fail on duration metrics.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MetricValueFormatter_Factory implements Factory<MetricValueFormatter> {
  private final MembersInjector<MetricValueFormatter> membersInjector;

  public MetricValueFormatter_Factory(MembersInjector<MetricValueFormatter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MetricValueFormatter get() {  
    MetricValueFormatter instance = new MetricValueFormatter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MetricValueFormatter> create(MembersInjector<MetricValueFormatter> membersInjector) {  
    return new MetricValueFormatter_Factory(membersInjector);
  }
}
