/*
 * Sets the timeFormatter field of a graph package MetricValueFormatter, asking the provider for a
 * value on each injectMembers call.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatter;
import javax.inject.Provider;

public final class MetricValueFormatter_MembersInjector implements MembersInjector<MetricValueFormatter> {
  private final Provider<DurationFormatter> timeFormatterProvider;

  public MetricValueFormatter_MembersInjector(Provider<DurationFormatter> timeFormatterProvider) {  
    // The assert only checks when Java assertions are enabled; otherwise a null provider fails
    // with a NullPointerException inside injectMembers.
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public void injectMembers(MetricValueFormatter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timeFormatter = timeFormatterProvider.get();
  }

  public static MembersInjector<MetricValueFormatter> create(Provider<DurationFormatter> timeFormatterProvider) {  
    return new MetricValueFormatter_MembersInjector(timeFormatterProvider);
  }
}
