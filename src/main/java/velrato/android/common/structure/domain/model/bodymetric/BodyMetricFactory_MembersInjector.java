package velrato.android.common.structure.domain.model.bodymetric;

public final class BodyMetricFactory_MembersInjector
    implements b.a_2<BodyMetricFactory> {
  private final c.a.a_2<BodyMetricUnitConverter> provider;
  
  public BodyMetricFactory_MembersInjector(c.a.a_2<BodyMetricUnitConverter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void a(BodyMetricFactory instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.a();
  }

  public static b.a_2<BodyMetricFactory> create(c.a.a_2<BodyMetricUnitConverter> provider) {    return new BodyMetricFactory_MembersInjector(provider);
  }
}
