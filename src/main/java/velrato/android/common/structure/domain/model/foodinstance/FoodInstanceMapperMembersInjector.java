/*
 * Dagger members injector for FoodInstanceMapper. The BaseTable injector fills the inherited
 * fields, then portionMapper is set from its provider. FoodInstanceMapperProvider takes a
 * MembersInjector<FoodInstanceMapper> and calls it on each new mapper.
 */
package velrato.android.common.structure.domain.model.foodinstance;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

/**
 * Sets the injected fields of a FoodInstanceMapper: first through parentInjector, then
 * portionMapper.
 */
public final class FoodInstanceMapperMembersInjector implements MembersInjector<FoodInstanceMapper> {
  private final MembersInjector<BaseTable> parentInjector;
  private final Provider<FoodPortionMapper> portionMapperProvider;

  public FoodInstanceMapperMembersInjector(MembersInjector<BaseTable> parentInjector, Provider<FoodPortionMapper> portionMapperProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is accepted
    // here and fails later inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert portionMapperProvider != null;
    this.portionMapperProvider = portionMapperProvider;
  }

  @Override
  public void injectMembers(FoodInstanceMapper instance) {  
    // A null mapper is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // portionMapperProvider.get() is called once for each mapper injected.
    instance.portionMapper = portionMapperProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<FoodInstanceMapper> create(MembersInjector<BaseTable> parentInjector, Provider<FoodPortionMapper> portionMapperProvider) {  
    return new FoodInstanceMapperMembersInjector(parentInjector, portionMapperProvider);
  }
}
