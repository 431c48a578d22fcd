package velrato.android.common.structure.domain.model.bodymetric;

public final class BodyMetricUnitConverter_Factory implements b.a.a_2 {
  private final b.a_2<BodyMetricUnitConverter> membersInjector;

  @Override
  public Object a() {
    return get();
  }
  
  public BodyMetricUnitConverter_Factory(b.a_2<BodyMetricUnitConverter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricUnitConverter get() {  
    // Returns a new instance on every call, with its converters, unit settings and definition
    // store injected before it is returned.
    BodyMetricUnitConverter instance = new BodyMetricUnitConverter();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<BodyMetricUnitConverter> create(b.a_2<BodyMetricUnitConverter> membersInjector) {    return new BodyMetricUnitConverter_Factory(membersInjector);
  }
}
