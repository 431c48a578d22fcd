package velrato.android.common.structure.domain.api.bodymetric.service;

/**
 * Builds a fresh BodyMetricService on every get call, so instances are never shared.
 */
public final class BodyMetricServiceProviderFactory implements b.a.a_2 {
  private final b.a_2<BodyMetricService> membersInjector;

  public BodyMetricServiceProviderFactory(b.a_2<BodyMetricService> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Members are injected before the instance is returned, so callers never see unset fields.
   */
  public BodyMetricService get() {
    BodyMetricService instance = new BodyMetricService();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<BodyMetricService> create(b.a_2<BodyMetricService> membersInjector) {
    return new BodyMetricServiceProviderFactory(membersInjector);
  }
}
