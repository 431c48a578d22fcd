package velrato.android.common.structure.domain.api.bodymetric.service;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformer;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

/**
 * Fills BodyMetricService's package-private fields from the given providers.
 */
public final class BodyMetricServiceMembersInjector implements b.a_2<BodyMetricService> {
  private final b.a_2<ApiExecutor> executorInjector;
  private final c.a.a_2<BodyMetricMapper> bodyMetricMapperProvider;
  private final c.a.a_2<BodyMetricResponseTransformer> responseTransformerProvider;

  public BodyMetricServiceMembersInjector(
      b.a_2<ApiExecutor> executorInjector,
      c.a.a_2<BodyMetricMapper> bodyMetricMapperProvider,
      c.a.a_2<BodyMetricResponseTransformer> responseTransformerProvider) {
    // These asserts only run when the JVM has assertions enabled. Without that, a null argument
    // surfaces only at injection time.
    assert executorInjector != null;
    this.executorInjector = executorInjector;
    assert bodyMetricMapperProvider != null;
    this.bodyMetricMapperProvider = bodyMetricMapperProvider;
    assert responseTransformerProvider != null;
    this.responseTransformerProvider = responseTransformerProvider;
  }

  @Override
  public void a(BodyMetricService instance) {
    // A null target fails at once with an explicit message, instead of failing at a later field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ApiExecutor members are injected first, then this class's own fields. Each injection
    // asks the providers again for new values.
    executorInjector.a(instance);
    instance.bodyMetricMapper = bodyMetricMapperProvider.a();
    instance.responseTransformer = responseTransformerProvider.a();
  }

  public static b.a_2<BodyMetricService> create(
      b.a_2<ApiExecutor> executorInjector,
      c.a.a_2<BodyMetricMapper> bodyMetricMapperProvider,
      c.a.a_2<BodyMetricResponseTransformer> responseTransformerProvider) {
    return new BodyMetricServiceMembersInjector(executorInjector, bodyMetricMapperProvider, responseTransformerProvider);
  }
}
