/*
 * Dagger factory that creates a new SelectedMetricStore on each get call. It fills the store's two
 * repository fields through the members injector before returning it.
 */
package velrato.android.common.structure.presentation.progresstracker.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SelectedMetricStoreFactory implements Factory<SelectedMetricStore> {
  private final MembersInjector<SelectedMetricStore> injector;

  public SelectedMetricStoreFactory(MembersInjector<SelectedMetricStore> injector) {  
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public SelectedMetricStore get() {  
    SelectedMetricStore instance = new SelectedMetricStore();
    // Injection must happen before return, or the store's repository fields stay null.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<SelectedMetricStore> create(MembersInjector<SelectedMetricStore> injector) {  
      return new SelectedMetricStoreFactory(injector);
  }
}
