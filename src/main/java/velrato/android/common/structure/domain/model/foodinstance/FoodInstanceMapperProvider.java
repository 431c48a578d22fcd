package velrato.android.common.structure.domain.model.foodinstance;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * get() returns a new mapper on every call, after passing it to parentInjector.injectMembers.
 */
public final class FoodInstanceMapperProvider implements Factory<FoodInstanceMapper> {
  private final MembersInjector<FoodInstanceMapper> parentInjector;

  public FoodInstanceMapperProvider(MembersInjector<FoodInstanceMapper> parentInjector) {  
    // Checked only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
  }

  @Override
  public FoodInstanceMapper get() {  
    FoodInstanceMapper instance = new FoodInstanceMapper();
    parentInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FoodInstanceMapper> create(MembersInjector<FoodInstanceMapper> parentInjector) {  
    return new FoodInstanceMapperProvider(parentInjector);
  }
}
