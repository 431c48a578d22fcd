package velrato.android.common.structure.domain.model.foodplan;

/**
 * a() returns a new mapper on every call, after passing it to parentProvider.a.
 */
public final class FoodPlanMapperProvider implements b.a.a_2<FoodPlanMapper> {
  private final b.a_2<FoodPlanMapper> parentProvider;

  public FoodPlanMapperProvider(b.a_2<FoodPlanMapper> parentProvider) {  
    // Checked only when assertions are enabled.
    assert parentProvider != null;
    this.parentProvider = parentProvider;
  }

  @Override
  public FoodPlanMapper a() {  
    FoodPlanMapper instance = new FoodPlanMapper();
    parentProvider.a(instance);
    return instance;
  }

  public static b.a.a_2<FoodPlanMapper> create(b.a_2<FoodPlanMapper> parentProvider) {  
    return new FoodPlanMapperProvider(parentProvider);
  }
}
