package velrato.android.common.structure.domain.model.foodplan;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * get() returns a new mapper on every call, after passing it to parentProvider.injectMembers.
 */
public final class FoodPlanMapperProvider implements Factory<FoodPlanMapper> {
  private final MembersInjector<FoodPlanMapper> parentProvider;

  public FoodPlanMapperProvider(MembersInjector<FoodPlanMapper> parentProvider) {  
    // Checked only when assertions are enabled.
    assert parentProvider != null;
    this.parentProvider = parentProvider;
  }

  @Override
  public FoodPlanMapper get() {  
    FoodPlanMapper instance = new FoodPlanMapper();
    parentProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<FoodPlanMapper> create(MembersInjector<FoodPlanMapper> parentProvider) {  
    return new FoodPlanMapperProvider(parentProvider);
  }
}
