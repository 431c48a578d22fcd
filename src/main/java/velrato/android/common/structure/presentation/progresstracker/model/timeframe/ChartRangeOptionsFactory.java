/*
 * Dagger factory that creates a new ChartRangeOptions on each get call and injects its Context
 * field before returning it. Each instance captures its own current time when constructed.
 */
package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChartRangeOptionsFactory implements Factory<ChartRangeOptions> {
  private final MembersInjector<ChartRangeOptions> injector;

  public ChartRangeOptionsFactory(MembersInjector<ChartRangeOptions> injector) {  
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public ChartRangeOptions get() {  
    ChartRangeOptions instance = new ChartRangeOptions();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChartRangeOptions> create(MembersInjector<ChartRangeOptions> injector) {  
      return new ChartRangeOptionsFactory(injector);
  }
}
