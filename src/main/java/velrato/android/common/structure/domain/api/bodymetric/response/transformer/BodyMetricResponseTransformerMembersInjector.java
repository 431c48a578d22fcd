/*
 * Dagger members injector that fills the parser and mapper fields of a
 * BodyMetricResponseTransformer from two providers; it must run before the transformer's
 * ResponseMapper is called.
 */
package velrato.android.common.structure.domain.api.bodymetric.response.transformer;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.bodymetric.response.parser.BodyMetricApiResponseParser;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

public final class BodyMetricResponseTransformerMembersInjector implements MembersInjector<BodyMetricResponseTransformer> {
  private final Provider<BodyMetricApiResponseParser> parserProvider;
  private final Provider<BodyMetricMapper> mapperProvider;

  public BodyMetricResponseTransformerMembersInjector(
      Provider<BodyMetricApiResponseParser> parserProvider,
      Provider<BodyMetricMapper> mapperProvider) {
    // These asserts run only with assertions enabled.
    assert parserProvider != null;
    this.parserProvider = parserProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(BodyMetricResponseTransformer instance) {
    // Rejects a null target with an explicit NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again, so whether instances are shared depends on the
    // providers' scope.
    instance.parser = parserProvider.get();
    instance.mapper = mapperProvider.get();
  }

  /**
   * Static entry point used to wire the injector from its two providers.
   */
  public static MembersInjector<BodyMetricResponseTransformer> create(
      Provider<BodyMetricApiResponseParser> parserProvider,
      Provider<BodyMetricMapper> mapperProvider) {
    return new BodyMetricResponseTransformerMembersInjector(parserProvider, mapperProvider);
  }
}
