/*
 * Dagger members injector that fills the query, API and storage fields of
 * UnsyncedPlanDefinitionsSync. The factory calls it once per new instance. Each field gets
 * whatever its provider returns at that moment, so whether instances share these objects depends
 * on the bindings.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;

public final class UnsyncedPlanDefinitionsSyncMembersInjector implements MembersInjector<UnsyncedPlanDefinitionsSync> {
  private final Provider<PlanDefinitionQuery> planDefinitionQueryProvider;

  private final Provider<PlanDefinitionApi> planDefinitionApiProvider;

  private final Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider;

  public UnsyncedPlanDefinitionsSyncMembersInjector(Provider<PlanDefinitionQuery> planDefinitionQueryProvider, Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider)  {
    super();
    // The asserts guard against null providers only when assertions are enabled at run time.
    assert planDefinitionQueryProvider != null;
    this.planDefinitionQueryProvider = planDefinitionQueryProvider;
    assert planDefinitionApiProvider != null;
    this.planDefinitionApiProvider = planDefinitionApiProvider;
    assert planDefinitionStorageProvider != null;
    this.planDefinitionStorageProvider = planDefinitionStorageProvider;
  }

  @Override
  public void injectMembers(UnsyncedPlanDefinitionsSync instance) {
    // A null instance is rejected at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // PlanDefinitionQuery goes to planDefinitionQuery, PlanDefinitionApi to planDefinitionApi, and
    // PlanDefinitionDbWriter to planDefinitionStorage. These names must match the fields of the
    // target class.
    instance.planDefinitionQuery = planDefinitionQueryProvider.get();
    instance.planDefinitionApi = planDefinitionApiProvider.get();
    instance.planDefinitionStorage = planDefinitionStorageProvider.get();
  }

  public static MembersInjector<UnsyncedPlanDefinitionsSync> create(Provider<PlanDefinitionQuery> planDefinitionQueryProvider, Provider<PlanDefinitionApi> planDefinitionApiProvider, Provider<PlanDefinitionDbWriter> planDefinitionStorageProvider)  {
    return new UnsyncedPlanDefinitionsSyncMembersInjector(planDefinitionQueryProvider, planDefinitionApiProvider, planDefinitionStorageProvider);
  }
}
