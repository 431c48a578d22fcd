/*
 * Injects a FoodPlanStorage in two steps: the supertype injector first sets the inherited
 * SummingTask members, then planMapper is taken from its provider, so the mapper is present before
 * countItem writes any plan. A null instance throws NullPointerException. The constructor's null
 * checks are asserts and run only when assertions are enabled. create forwards to the constructor.
 */
package velrato.android.common.structure.domain.plan.store;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodplan.FoodPlan;
import velrato.android.common.structure.domain.model.foodplan.FoodPlanMapper;

public final class FoodPlanStorageInjector implements MembersInjector<FoodPlanStorage> {
  private final MembersInjector<SummingTask<FoodPlan>> supertypeInjector;

  private final Provider<FoodPlanMapper> planMapperProvider;

  public FoodPlanStorageInjector(MembersInjector<SummingTask<FoodPlan>> supertypeInjector, Provider<FoodPlanMapper> planMapperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert planMapperProvider != null;
    this.planMapperProvider = planMapperProvider;
  }

  @Override
  public void injectMembers(FoodPlanStorage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are injected before planMapper.
    supertypeInjector.injectMembers(instance);
    instance.planMapper = planMapperProvider.get();
  }

  public static MembersInjector<FoodPlanStorage> create(MembersInjector<SummingTask<FoodPlan>> supertypeInjector, Provider<FoodPlanMapper> planMapperProvider) {
    return new FoodPlanStorageInjector(supertypeInjector, planMapperProvider);
  }
}
