/*
 * Dagger members injector for FoodPortionInserter: it first runs the injector for the SummingTask
 * base and then sets the mapper field from its provider, so both the base members and the mapper
 * are in place after one injectMembers call.
 */
package velrato.android.common.structure.domain.foodportion;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodportion.FoodPortion;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

public final class FoodPortionInserterFactory implements MembersInjector<FoodPortionInserter> {
  private final MembersInjector<SummingTask<FoodPortion>> membersInjector;

  private final Provider<FoodPortionMapper> mapperProvider;

  /**
   * The null checks are asserts, so they only run when Java assertions are enabled.
   */
  public FoodPortionInserterFactory(MembersInjector<SummingTask<FoodPortion>> membersInjector, Provider<FoodPortionMapper> mapperProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(FoodPortionInserter instance) {  
    // A null target is rejected with an explicit NullPointerException before either injector or
    // provider is used.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The mapper is fetched from the provider on every injection, so the scope of
    // FoodPortionMapper in the component decides whether inserters share one.
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<FoodPortionInserter> create(MembersInjector<SummingTask<FoodPortion>> membersInjector, Provider<FoodPortionMapper> mapperProvider) {  
    return new FoodPortionInserterFactory(membersInjector, mapperProvider);
  }
}
