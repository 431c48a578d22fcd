/*
 * Assigns the dependencies of a FoodInstanceStorage after construction. The SummingTask injector
 * runs first for the inherited members, then instanceMapper is taken from its provider. A null
 * target always throws NullPointerException, while null constructor arguments are caught only when
 * assertions are enabled. create simply forwards to the constructor.
 */
package velrato.android.common.structure.domain.food.instance.store;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodinstance.FoodInstance;
import velrato.android.common.structure.domain.model.foodinstance.FoodInstanceMapper;

public final class FoodInstanceStorageInjector implements MembersInjector<FoodInstanceStorage> {
  private final MembersInjector<SummingTask<FoodInstance>> supertypeInjector;

  private final Provider<FoodInstanceMapper> instanceMapperProvider;

  public FoodInstanceStorageInjector(MembersInjector<SummingTask<FoodInstance>> supertypeInjector, Provider<FoodInstanceMapper> instanceMapperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert instanceMapperProvider != null;
    this.instanceMapperProvider = instanceMapperProvider;
  }

  @Override
  public void injectMembers(FoodInstanceStorage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get call happens on every injection, so which mapper object a storage receives
    // depends on how the provider is scoped.
    instance.instanceMapper = instanceMapperProvider.get();
  }

  public static MembersInjector<FoodInstanceStorage> create(MembersInjector<SummingTask<FoodInstance>> supertypeInjector, Provider<FoodInstanceMapper> instanceMapperProvider) {
    return new FoodInstanceStorageInjector(supertypeInjector, instanceMapperProvider);
  }
}
