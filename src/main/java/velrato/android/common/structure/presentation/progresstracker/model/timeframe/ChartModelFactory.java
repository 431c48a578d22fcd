/*
 * Dagger factory that builds a fresh ChartModel on each get call. It runs the members injector on
 * it, so all seven dependency fields are set before the model is returned.
 */
package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ChartModelFactory implements Factory<ChartModel> {
  private final MembersInjector<ChartModel> injector;

  public ChartModelFactory(MembersInjector<ChartModel> injector) {  
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public ChartModel get() {  
    ChartModel instance = new ChartModel();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChartModel> create(MembersInjector<ChartModel> injector) {  
      return new ChartModelFactory(injector);
  }
}
