/*
 * Sets the durationSplitter field of the presenter-level DurationFormatter from a provider of the
 * domain-level DurationFormatter, which has the same simple class name.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class DurationFormatterInjector implements MembersInjector<DurationFormatter> {
  private final Provider<velrato.android.common.structure.domain.conversion.DurationFormatter> durationSplitterProvider;

  public DurationFormatterInjector(
      Provider<velrato.android.common.structure.domain.conversion.DurationFormatter> durationSplitterProvider) {
    // This is checked only with assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert durationSplitterProvider != null;
    this.durationSplitterProvider = durationSplitterProvider;
  }

  @Override
  public void injectMembers(DurationFormatter instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.durationSplitter = durationSplitterProvider.get();
  }

  /**
   * Static shortcut for the constructor.
   */
  public static MembersInjector<DurationFormatter> create(
      Provider<velrato.android.common.structure.domain.conversion.DurationFormatter> durationSplitterProvider) {
    return new DurationFormatterInjector(durationSplitterProvider);
  }
}
