package velrato.android.virtuagym.structure.domain.clean;

import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Sets syncManager on a CleanAllActivityDefinitions, after the fields of BaseUseCase.
 */
public final class CleanAllActivityDefinitionsMembersInjector implements b.a_2<CleanAllActivityDefinitions> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<ActivityDefinitionDataStore> syncManager;

  public CleanAllActivityDefinitionsMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ActivityDefinitionDataStore> syncManager) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored as is.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert syncManager != null;
    this.syncManager = syncManager;
  }

  @Override
  public void a(CleanAllActivityDefinitions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first and syncManager last; a null instance throws before either is set.
    baseInjector.a(instance);
    instance.syncManager = syncManager.a();
  }

  public static b.a_2<CleanAllActivityDefinitions> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ActivityDefinitionDataStore> syncManager) {
    return new CleanAllActivityDefinitionsMembersInjector(baseInjector, syncManager);
  }
}
