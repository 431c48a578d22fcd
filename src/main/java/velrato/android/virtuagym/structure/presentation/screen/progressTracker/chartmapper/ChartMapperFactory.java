/*
 * Supplies BodyMetricChartMapper instances through Dagger's Factory interface: get builds a fresh
 * mapper with the empty constructor and runs the members injector on it, so each call returns a
 * new, injected object.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChartMapperFactory implements Factory<BodyMetricChartMapper> {
  private final MembersInjector<BodyMetricChartMapper> membersInjector;

  public ChartMapperFactory(MembersInjector<BodyMetricChartMapper> membersInjector) {
    // The assert only runs when assertions are enabled; otherwise a null injector surfaces as a
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public BodyMetricChartMapper get() {
    BodyMetricChartMapper instance = new BodyMetricChartMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricChartMapper> create(MembersInjector<BodyMetricChartMapper> membersInjector) {  
      return new ChartMapperFactory(membersInjector);
  }
}
