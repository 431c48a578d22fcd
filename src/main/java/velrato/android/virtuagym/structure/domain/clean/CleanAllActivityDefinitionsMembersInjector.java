package velrato.android.virtuagym.structure.domain.clean;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Sets syncManager on a CleanAllActivityDefinitions, after the fields of BaseUseCase.
 */
public final class CleanAllActivityDefinitionsMembersInjector implements MembersInjector<CleanAllActivityDefinitions> {
  private final MembersInjector<BaseUseCase> baseInjector;
  private final Provider<ActivityDefinitionDataStore> syncManager;

  public CleanAllActivityDefinitionsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<ActivityDefinitionDataStore> syncManager) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored as is.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert syncManager != null;
    this.syncManager = syncManager;
  }

  @Override
  public void injectMembers(CleanAllActivityDefinitions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first and syncManager last; a null instance throws before either is set.
    baseInjector.injectMembers(instance);
    instance.syncManager = syncManager.get();
  }

  public static MembersInjector<CleanAllActivityDefinitions> create(MembersInjector<BaseUseCase> baseInjector, Provider<ActivityDefinitionDataStore> syncManager) {
    return new CleanAllActivityDefinitionsMembersInjector(baseInjector, syncManager);
  }
}
