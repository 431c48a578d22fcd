package velrato.android.common.structure.domain.api.bodymetric.response.parser;

/**
 * Builds a new BodyMetricApiResponseParser on every get call and injects it before returning it.
 */
public final class BodyMetricApiResponseParserProviderFactory implements b.a.a_2 {
  private final b.a_2<BodyMetricApiResponseParser> membersInjector;

  public BodyMetricApiResponseParserProviderFactory(b.a_2<BodyMetricApiResponseParser> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Nothing is cached, so every caller receives its own parser instance.
   */
  public BodyMetricApiResponseParser get() {
    BodyMetricApiResponseParser instance = new BodyMetricApiResponseParser();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<BodyMetricApiResponseParser> create(b.a_2<BodyMetricApiResponseParser> membersInjector) {
    return new BodyMetricApiResponseParserProviderFactory(membersInjector);
  }
}
