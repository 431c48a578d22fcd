package velrato.android.common.structure.domain.model.foodinstance;

/**
 * a() returns a new mapper on every call, after passing it to parentInjector.a.
 */
public final class FoodInstanceMapperProvider implements b.a.a_2<FoodInstanceMapper> {
  private final b.a_2<FoodInstanceMapper> parentInjector;

  public FoodInstanceMapperProvider(b.a_2<FoodInstanceMapper> parentInjector) {  
    // Checked only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
  }

  @Override
  public FoodInstanceMapper a() {  
    FoodInstanceMapper instance = new FoodInstanceMapper();
    parentInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<FoodInstanceMapper> create(b.a_2<FoodInstanceMapper> parentInjector) {  
    return new FoodInstanceMapperProvider(parentInjector);
  }
}
