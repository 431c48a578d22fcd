/*
 * Dagger members injector for BodyMetricService. It first hands the instance to ApiExecutor's
 * injector so the inherited members are filled, and then sets the mapper and transformer fields
 * from their providers. The injected transformer carries its own injected parser and mapper.
 */
package velrato.android.common.structure.domain.api.bodymetric.service;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.bodymetric.response.transformer.BodyMetricResponseTransformer;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricMapper;

public final class BodyMetricServiceMembersInjector implements MembersInjector<BodyMetricService> {
  /**
   * Injector for the ApiExecutor base class, whose members BodyMetricService inherits.
   */
  private final MembersInjector<ApiExecutor> executorInjector;
  private final Provider<BodyMetricMapper> bodyMetricMapperProvider;
  private final Provider<BodyMetricResponseTransformer> responseTransformerProvider;

  public BodyMetricServiceMembersInjector(
      MembersInjector<ApiExecutor> executorInjector,
      Provider<BodyMetricMapper> bodyMetricMapperProvider,
      Provider<BodyMetricResponseTransformer> responseTransformerProvider) {
    // These asserts run only with assertions enabled.
    assert executorInjector != null;
    this.executorInjector = executorInjector;
    assert bodyMetricMapperProvider != null;
    this.bodyMetricMapperProvider = bodyMetricMapperProvider;
    assert responseTransformerProvider != null;
    this.responseTransformerProvider = responseTransformerProvider;
  }

  @Override
  public void injectMembers(BodyMetricService instance) {
    // Rejects a null target with an explicit NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the subclass fields.
    executorInjector.injectMembers(instance);
    instance.bodyMetricMapper = bodyMetricMapperProvider.get();
    // Each injection asks the provider again, so sharing a transformer depends on the provider's
    // scope.
    instance.responseTransformer = responseTransformerProvider.get();
  }

  public static MembersInjector<BodyMetricService> create(
      MembersInjector<ApiExecutor> executorInjector,
      Provider<BodyMetricMapper> bodyMetricMapperProvider,
      Provider<BodyMetricResponseTransformer> responseTransformerProvider) {
    // Static entry point used to wire the injector from the base injector and the two providers.
    return new BodyMetricServiceMembersInjector(executorInjector, bodyMetricMapperProvider, responseTransformerProvider);
  }
}
