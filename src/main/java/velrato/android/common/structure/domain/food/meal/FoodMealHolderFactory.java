/*
 * Supplies a new FoodMealHolder on each get call. It constructs the holder, runs the member
 * injector so the SelectionHelper members and the instance holder are set, and then returns it.
 * create wraps the constructor.
 */
package velrato.android.common.structure.domain.food.meal;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FoodMealHolderFactory implements Factory<FoodMealHolder> {
  private final MembersInjector<FoodMealHolder> holderInjector;

  public FoodMealHolderFactory(MembersInjector<FoodMealHolder> holderInjector) {
    assert holderInjector != null;
    this.holderInjector = holderInjector;
  }

  @Override
  public FoodMealHolder get() {
    FoodMealHolder instance = new FoodMealHolder();
    holderInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FoodMealHolder> create(MembersInjector<FoodMealHolder> holderInjector) {
    return new FoodMealHolderFactory(holderInjector);
  }
}
