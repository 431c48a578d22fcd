/*
 * Dagger factory for TimeFrameSelector. On each get it first resolves a ChartRangeOptions from its
 * provider, then passes it to ContextModule.provideTimeFrameSelector. A null result is rejected.
 * The module and the provider are fixed at construction.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgressTrackerListFactory implements Factory<velrato.android.common.structure.presentation.progresstracker.model.timeframe.TimeFrameSelector> {
  private final ContextModule module;
  /**
   * Queried on every get, so the options feeding the selector are resolved afresh each time.
   */
  private final Provider<velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartRangeOptions> chartRangeOptionsProvider;

  public ProgressTrackerListFactory(
      ContextModule module,
      Provider<velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartRangeOptions> chartRangeOptionsProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument fails at the
    // first get.
    assert module != null;
    this.module = module;
    assert chartRangeOptionsProvider != null;
    this.chartRangeOptionsProvider = chartRangeOptionsProvider;
  }

  @Override
  public velrato.android.common.structure.presentation.progresstracker.model.timeframe.TimeFrameSelector get() {
    // provideTimeFrameSelector constructs a new selector, so every get returns a distinct instance
    // holding four ranges.
    velrato.android.common.structure.presentation.progresstracker.model.timeframe.TimeFrameSelector selector =
        module.provideTimeFrameSelector(chartRangeOptionsProvider.get());
    if (selector == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return selector;
  }

  public static Factory<velrato.android.common.structure.presentation.progresstracker.model.timeframe.TimeFrameSelector> create(
      ContextModule module,
      Provider<velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartRangeOptions> chartRangeOptionsProvider) {
    return new ProgressTrackerListFactory(module, chartRangeOptionsProvider);
  }
}
