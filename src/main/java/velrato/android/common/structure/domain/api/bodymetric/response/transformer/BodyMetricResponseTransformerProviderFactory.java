package velrato.android.common.structure.domain.api.bodymetric.response.transformer;

/**
 * Builds a new BodyMetricResponseTransformer on every get call. Its parser and mapper are injected
 * before it is returned.
 */
public final class BodyMetricResponseTransformerProviderFactory implements b.a.a_2 {
  private final b.a_2<BodyMetricResponseTransformer> membersInjector;

  public BodyMetricResponseTransformerProviderFactory(b.a_2<BodyMetricResponseTransformer> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * No instance is cached, so each caller gets its own transformer.
   */
  public BodyMetricResponseTransformer get() {
    BodyMetricResponseTransformer instance = new BodyMetricResponseTransformer();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<BodyMetricResponseTransformer> create(b.a_2<BodyMetricResponseTransformer> membersInjector) {
    return new BodyMetricResponseTransformerProviderFactory(membersInjector);
  }
}
