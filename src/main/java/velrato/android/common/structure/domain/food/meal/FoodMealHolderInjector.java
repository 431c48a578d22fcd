/*
 * Fills a FoodMealHolder in two steps: the entity injector sets the SelectionHelper members, then
 * instanceHolder is taken from its provider. A null target throws NullPointerException. Null
 * constructor arguments are rejected only when assertions are enabled.
 */
package velrato.android.common.structure.domain.food.meal;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.food.instance.FoodInstanceHolder;

public final class FoodMealHolderInjector implements MembersInjector<FoodMealHolder> {
  private final MembersInjector<SelectionHelper> entityInjector;

  private final Provider<FoodInstanceHolder> instanceHolderProvider;

  public FoodMealHolderInjector(MembersInjector<SelectionHelper> entityInjector, Provider<FoodInstanceHolder> instanceHolderProvider) {
    assert entityInjector != null;
    this.entityInjector = entityInjector;
    assert instanceHolderProvider != null;
    this.instanceHolderProvider = instanceHolderProvider;
  }

  @Override
  public void injectMembers(FoodMealHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    entityInjector.injectMembers(instance);
    // The instance holder is fetched on every call, so each meal holder gets whatever the provider
    // returns at injection time.
    instance.instanceHolder = instanceHolderProvider.get();
  }

  public static MembersInjector<FoodMealHolder> create(MembersInjector<SelectionHelper> entityInjector, Provider<FoodInstanceHolder> instanceHolderProvider) {
    return new FoodMealHolderInjector(entityInjector, instanceHolderProvider);
  }
}
