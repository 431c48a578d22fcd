package velrato.android.common.structure.domain.model.bodymetric;

public final class BodyMetricFactory_Factory implements b.a.a_2 {
  private final b.a_2<BodyMetricFactory> membersInjector;

  @Override
  public Object a() {
    return get();
  }
  
  public BodyMetricFactory_Factory(b.a_2<BodyMetricFactory> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricFactory get() {  
    // Returns a new instance with its converter injected on every call.
    BodyMetricFactory instance = new BodyMetricFactory();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<BodyMetricFactory> create(b.a_2<BodyMetricFactory> membersInjector) {    return new BodyMetricFactory_Factory(membersInjector);
  }
}
