package velrato.android.common.structure.domain.model.foodinstance;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

/**
 * Sets the injected fields of a FoodInstanceMapper: first through parentInjector, then
 * foodRepository.
 */
public final class FoodInstanceMapperMembersInjector implements b.a_2<FoodInstanceMapper> {
  private final b.a_2<BaseTable> parentInjector;
  private final c.a.a_2<FoodPortionMapper> foodRepositoryProvider;

  public FoodInstanceMapperMembersInjector(b.a_2<BaseTable> parentInjector, c.a.a_2<FoodPortionMapper> foodRepositoryProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert foodRepositoryProvider != null;
    this.foodRepositoryProvider = foodRepositoryProvider;
  }

  @Override
  public void a(FoodInstanceMapper instance) {  
    // Unlike the asserts in the constructor, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.a(instance);
    // foodRepositoryProvider.a() is called once for each mapper injected.
    instance.foodRepository = foodRepositoryProvider.a();
  }

  public static b.a_2<FoodInstanceMapper> create(b.a_2<BaseTable> parentInjector, c.a.a_2<FoodPortionMapper> foodRepositoryProvider) {  
    return new FoodInstanceMapperMembersInjector(parentInjector, foodRepositoryProvider);
  }
}
