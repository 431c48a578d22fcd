package velrato.android.common.structure.domain.api.bodymetric.response.transformer;

import velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParser;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

/**
 * Sets the parser and mapper fields of BodyMetricResponseTransformer from providers.
 */
public final class BodyMetricResponseTransformerMembersInjector implements b.a_2<BodyMetricResponseTransformer> {
  private final c.a.a_2<BodyMetricApiResponseParser> parserProvider;
  private final c.a.a_2<BodyMetricMapper> mapperProvider;

  public BodyMetricResponseTransformerMembersInjector(
      c.a.a_2<BodyMetricApiResponseParser> parserProvider,
      c.a.a_2<BodyMetricMapper> mapperProvider) {
    // These asserts only fire with assertions enabled; otherwise null providers fail later, during
    // injection.
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void a(BodyMetricResponseTransformer instance) {
    // A null target throws here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parser = parserProvider.a();
    instance.mapper = mapperProvider.a();
  }

  public static b.a_2<BodyMetricResponseTransformer> create(
      c.a.a_2<BodyMetricApiResponseParser> parserProvider,
      c.a.a_2<BodyMetricMapper> mapperProvider) {
    return new BodyMetricResponseTransformerMembersInjector(parserProvider, mapperProvider);
  }
}
