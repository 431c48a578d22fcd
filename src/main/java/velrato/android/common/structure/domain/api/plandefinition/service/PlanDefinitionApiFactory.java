package velrato.android.common.structure.domain.api.plandefinition.service;

public final class PlanDefinitionApiFactory implements b.a.a_2 {
  private final b.a_2<PlanDefinitionApi> planDefinitionApiInjector;

  public PlanDefinitionApiFactory(b.a_2<PlanDefinitionApi> planDefinitionApiInjector) {
    assert planDefinitionApiInjector != null;
    this.planDefinitionApiInjector = planDefinitionApiInjector;
  }

  /**
   * Every call builds and injects a new PlanDefinitionApi. Nothing is cached, so callers never
   * share an instance.
   */
  @Override public Object a() {
    return newPlanDefinitionApi();
  }

  public PlanDefinitionApi newPlanDefinitionApi() {
    PlanDefinitionApi instance = new PlanDefinitionApi();
    // Members are injected before the instance is returned.
    planDefinitionApiInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<PlanDefinitionApi> create(b.a_2<PlanDefinitionApi> planDefinitionApiInjector) {
    return new PlanDefinitionApiFactory(planDefinitionApiInjector);
  }
}
