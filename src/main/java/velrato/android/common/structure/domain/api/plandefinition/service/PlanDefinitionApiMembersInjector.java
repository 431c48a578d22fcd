/*
 * Fills PlanDefinitionApi's fields for dependency injection. injectMembers first runs the
 * ApiExecutor injector for the inherited state, then takes a PlanDefinitionResponse and a
 * PlanDefinitionMapper from their providers and assigns them to the package-private fields that
 * the fetch and create methods rely on.
 */
package velrato.android.common.structure.domain.api.plandefinition.service;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.plandefinition.response.PlanDefinitionResponse;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

public final class PlanDefinitionApiMembersInjector implements MembersInjector<PlanDefinitionApi> {
  private final MembersInjector<ApiExecutor> superMembersInjector;
  private final Provider<PlanDefinitionResponse> planDefinitionResponseProvider;
  private final Provider<PlanDefinitionMapper> planDefinitionMapperProvider;

  public PlanDefinitionApiMembersInjector(MembersInjector<ApiExecutor> superMembersInjector, Provider<PlanDefinitionResponse> planDefinitionResponseProvider, Provider<PlanDefinitionMapper> planDefinitionMapperProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert planDefinitionResponseProvider != null;
    this.planDefinitionResponseProvider = planDefinitionResponseProvider;
    assert planDefinitionMapperProvider != null;
    this.planDefinitionMapperProvider = planDefinitionMapperProvider;
  }

  @Override public void injectMembers(PlanDefinitionApi instance) {
    if (instance == null) {
      // Fails fast with a clear message before any provider is called or any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so ApiExecutor's state is in place before the subclass
    // fields.
    superMembersInjector.injectMembers(instance);
    // Each injection asks the provider again; whether the same object is shared depends on how the
    // provider is bound.
    instance.planDefinitionResponse = planDefinitionResponseProvider.get();
    instance.planDefinitionMapper = planDefinitionMapperProvider.get();
  }

  /**
   * Static shorthand for the constructor, with the same non-null expectations on all three
   * arguments.
   */
  public static MembersInjector<PlanDefinitionApi> create(MembersInjector<ApiExecutor> superMembersInjector, Provider<PlanDefinitionResponse> planDefinitionResponseProvider, Provider<PlanDefinitionMapper> planDefinitionMapperProvider) {
    return new PlanDefinitionApiMembersInjector(superMembersInjector, planDefinitionResponseProvider, planDefinitionMapperProvider);
  }
}
