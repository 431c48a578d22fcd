package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Sets the query and the data store on a CleanClubActivityDefinitions after the BaseUseCase
 * fields.
 */
public final class CleanClubActivityDefinitionsMembersInjector implements b.a_2<CleanClubActivityDefinitions> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<ActivityDefinitionQuery> activityDefinitionRepository;
  private final c.a.a_2<ActivityDefinitionDataStore> activityDefinitionStore;

  public CleanClubActivityDefinitionsMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ActivityDefinitionQuery> activityDefinitionRepository, c.a.a_2<ActivityDefinitionDataStore> activityDefinitionStore) {
    // Asserts only run with assertions enabled; otherwise a null argument is kept.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert activityDefinitionRepository != null;
    this.activityDefinitionRepository = activityDefinitionRepository;
    assert activityDefinitionStore != null;
    this.activityDefinitionStore = activityDefinitionStore;
  }

  @Override
  public void a(CleanClubActivityDefinitions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, then the query, then the store; a null instance throws before any of
    // them.
    baseInjector.a(instance);
    instance.activityDefinitionRepository = activityDefinitionRepository.a();
    instance.activityDefinitionStore = activityDefinitionStore.a();
  }

  public static b.a_2<CleanClubActivityDefinitions> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ActivityDefinitionQuery> activityDefinitionRepository, c.a.a_2<ActivityDefinitionDataStore> activityDefinitionStore) {
    return new CleanClubActivityDefinitionsMembersInjector(baseInjector, activityDefinitionRepository, activityDefinitionStore);
  }
}
