package velrato.android.common.structure.domain.api.plandefinition.service;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.plandefinition.response.PlanDefinitionResponse;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

public final class PlanDefinitionApiMembersInjector implements b.a_2<PlanDefinitionApi> {
  private final b.a_2<ApiExecutor> superMembersInjector;
  private final c.a.a_2<PlanDefinitionResponse> planDefinitionResponseProvider;
  private final c.a.a_2<PlanDefinitionMapper> planDefinitionMapperProvider;

  public PlanDefinitionApiMembersInjector(b.a_2<ApiExecutor> superMembersInjector, c.a.a_2<PlanDefinitionResponse> planDefinitionResponseProvider, c.a.a_2<PlanDefinitionMapper> planDefinitionMapperProvider) {
    // Java assert runs only when assertions are enabled, so these null checks may not run at all.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert planDefinitionResponseProvider != null;
    this.planDefinitionResponseProvider = planDefinitionResponseProvider;
    assert planDefinitionMapperProvider != null;
    this.planDefinitionMapperProvider = planDefinitionMapperProvider;
  }

  /**
   * A null instance fails at once instead of partway through injection.
   */
  @Override public void a(PlanDefinitionApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ApiExecutor members are injected first, so superclass state is in place before this
    // class's own fields are set.
    superMembersInjector.a(instance);
    // Each injection takes fresh values from the providers, in the order response first, then
    // mapper.
    instance.planDefinitionResponse = planDefinitionResponseProvider.a();
    instance.planDefinitionMapper = planDefinitionMapperProvider.a();
  }

  public static b.a_2<PlanDefinitionApi> create(b.a_2<ApiExecutor> superMembersInjector, c.a.a_2<PlanDefinitionResponse> planDefinitionResponseProvider, c.a.a_2<PlanDefinitionMapper> planDefinitionMapperProvider) {
    return new PlanDefinitionApiMembersInjector(superMembersInjector, planDefinitionResponseProvider, planDefinitionMapperProvider);
  }
}
