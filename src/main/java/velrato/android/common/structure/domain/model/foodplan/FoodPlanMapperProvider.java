/*
 * Dagger factory that creates a new FoodPlanMapper with its no-argument constructor, runs the
 * given members injector on it and returns it, so callers never share a mapper.
 */
package velrato.android.common.structure.domain.model.foodplan;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * get() returns a new mapper on every call, after passing it to membersInjector.injectMembers.
 */
public final class FoodPlanMapperProvider implements Factory<FoodPlanMapper> {
  private final MembersInjector<FoodPlanMapper> membersInjector;

  public FoodPlanMapperProvider(MembersInjector<FoodPlanMapper> membersInjector) {  
    // Checked only when assertions are enabled; otherwise a null injector is accepted here and
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FoodPlanMapper get() {  
    FoodPlanMapper instance = new FoodPlanMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory taking the same argument as the constructor.
   */
  public static Factory<FoodPlanMapper> create(MembersInjector<FoodPlanMapper> membersInjector) {  
    return new FoodPlanMapperProvider(membersInjector);
  }
}
