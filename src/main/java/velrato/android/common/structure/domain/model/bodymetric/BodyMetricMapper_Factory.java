package velrato.android.common.structure.domain.model.bodymetric;

public final class BodyMetricMapper_Factory implements b.a.a_2 {
  private final b.a_2<BodyMetricMapper> membersInjector;

  @Override
  public Object a() {
    return get();
  }
  
  public BodyMetricMapper_Factory(b.a_2<BodyMetricMapper> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricMapper get() {  
    // Returns a new instance on every call, injected before it is returned.
    BodyMetricMapper instance = new BodyMetricMapper();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<BodyMetricMapper> create(b.a_2<BodyMetricMapper> membersInjector) {    return new BodyMetricMapper_Factory(membersInjector);
  }
}
