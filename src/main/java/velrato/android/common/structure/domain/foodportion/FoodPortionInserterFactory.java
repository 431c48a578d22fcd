package velrato.android.common.structure.domain.foodportion;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.foodportion.FoodPortion;
import velrato.android.common.structure.domain.model.foodportion.FoodPortionMapper;

/**
 * Fills the fields of a FoodPortionInserter that has already been built; it does not create one.
 */
public final class FoodPortionInserterFactory implements b.a_2<FoodPortionInserter> {
  private final b.a_2<SummingTask<FoodPortion>> parentProvider;

  private final c.a.a_2<FoodPortionMapper> mapperProvider;

  public FoodPortionInserterFactory(b.a_2<SummingTask<FoodPortion>> parentProvider, c.a.a_2<FoodPortionMapper> mapperProvider) {  
    assert parentProvider != null;
    this.parentProvider = parentProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void a(FoodPortionInserter instance) {  
    // A null instance fails at once with a NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent step runs on the instance before this class assigns its own mapper.
    parentProvider.a(instance);
    instance.mapper = mapperProvider.a();
  }

  public static b.a_2<FoodPortionInserter> create(b.a_2<SummingTask<FoodPortion>> parentProvider, c.a.a_2<FoodPortionMapper> mapperProvider) {  
    return new FoodPortionInserterFactory(parentProvider, mapperProvider);
  }
}
