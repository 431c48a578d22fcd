/*
 * Populates a FoodInstanceHolder in two steps: the entity injector first sets the SelectionHelper
 * members, then the instanceMapper field is taken from its provider. A null target throws
 * NullPointerException before anything is touched. Null constructor arguments are caught only by
 * asserts, which run only when assertions are enabled. create is a static shortcut for the
 * constructor.
 */
package velrato.android.common.structure.domain.food.instance;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.model.foodinstance.FoodInstanceMapper;

public final class FoodInstanceHolderInjector implements MembersInjector<FoodInstanceHolder> {
  private final MembersInjector<SelectionHelper> entityInjector;

  private final Provider<FoodInstanceMapper> instanceMapperProvider;

  public FoodInstanceHolderInjector(MembersInjector<SelectionHelper> entityInjector, Provider<FoodInstanceMapper> instanceMapperProvider) {
    assert entityInjector != null;
    this.entityInjector = entityInjector;
    assert instanceMapperProvider != null;
    this.instanceMapperProvider = instanceMapperProvider;
  }

  @Override
  public void injectMembers(FoodInstanceHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before the subclass field, the same order the other injectors here
    // use.
    entityInjector.injectMembers(instance);
    instance.instanceMapper = instanceMapperProvider.get();
  }

  public static MembersInjector<FoodInstanceHolder> create(MembersInjector<SelectionHelper> entityInjector, Provider<FoodInstanceMapper> instanceMapperProvider) {
    return new FoodInstanceHolderInjector(entityInjector, instanceMapperProvider);
  }
}
