/*
 * Fills the timeFormatter field of a DurationValueFormatter from a provider. Each injectMembers
 * call asks the provider again, so whether instances share one DurationFormatter depends on that
 * provider.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatter;
import javax.inject.Provider;

public final class DurationValueFormatter_MembersInjector implements MembersInjector<DurationValueFormatter> {
  private final Provider<DurationFormatter> timeFormatterProvider;

  public DurationValueFormatter_MembersInjector(Provider<DurationFormatter> timeFormatterProvider) {  
    // The assert only checks when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public void injectMembers(DurationValueFormatter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timeFormatter = timeFormatterProvider.get();
  }

  public static MembersInjector<DurationValueFormatter> create(Provider<DurationFormatter> timeFormatterProvider) {  
    return new DurationValueFormatter_MembersInjector(timeFormatterProvider);
  }
}
