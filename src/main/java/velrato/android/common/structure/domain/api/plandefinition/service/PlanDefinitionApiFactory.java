/*
 * Supplies PlanDefinitionApi to dependency injection. Each get() builds a new object with the
 * no-arg constructor and then fills its fields through the given MembersInjector, so callers never
 * receive an instance with unset fields.
 */
package velrato.android.common.structure.domain.api.plandefinition.service;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlanDefinitionApiFactory implements Factory<PlanDefinitionApi> {
  private final MembersInjector<PlanDefinitionApi> planDefinitionApiInjector;

  public PlanDefinitionApiFactory(MembersInjector<PlanDefinitionApi> planDefinitionApiInjector) {
    // Java assertions only run when enabled, so this check may be skipped at runtime.
    assert planDefinitionApiInjector != null;
    this.planDefinitionApiInjector = planDefinitionApiInjector;
  }

  @Override public PlanDefinitionApi get() {
    // Returns a new instance on every call; nothing is cached.
    return newPlanDefinitionApi();
  }

  public PlanDefinitionApi newPlanDefinitionApi() {
    PlanDefinitionApi instance = new PlanDefinitionApi();
    planDefinitionApiInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlanDefinitionApi> create(MembersInjector<PlanDefinitionApi> planDefinitionApiInjector) {
    return new PlanDefinitionApiFactory(planDefinitionApiInjector);
  }
}
