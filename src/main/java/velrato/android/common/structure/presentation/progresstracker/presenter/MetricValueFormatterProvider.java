/*
 * Each get call builds a new MetricValueFormatter and runs the member injector on it, returning it
 * with both its converter and duration formatter set.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MetricValueFormatterProvider implements Factory<MetricValueFormatter> {
  private final MembersInjector<MetricValueFormatter> membersInjector;

  public MetricValueFormatterProvider(MembersInjector<MetricValueFormatter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MetricValueFormatter get() {
    MetricValueFormatter instance = new MetricValueFormatter();
    // Skipping this step would leave formatValue with null dependencies.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MetricValueFormatter> create(MembersInjector<MetricValueFormatter> membersInjector) {
    return new MetricValueFormatterProvider(membersInjector);
  }
}
