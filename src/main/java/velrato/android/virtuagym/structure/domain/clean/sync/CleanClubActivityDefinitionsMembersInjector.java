/*
 * Wires a CleanClubActivityDefinitions with its two data dependencies. injectMembers rejects null
 * with NullPointerException, fills the BaseUseCase fields through baseInjector, then assigns the
 * query first and the data store second, each from its own Provider. Both must be present before
 * execute runs, since the use case reads from one and deletes through the other.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

public final class CleanClubActivityDefinitionsMembersInjector implements MembersInjector<CleanClubActivityDefinitions> {
  private final MembersInjector<BaseUseCase> baseInjector;
  private final Provider<ActivityDefinitionQuery> activityDefinitionRepository;
  private final Provider<ActivityDefinitionDataStore> activityDefinitionStore;

  /**
   * The three arguments are checked only by assert, so with assertions disabled a null Provider
   * surfaces later as a NullPointerException inside injectMembers.
   */
  public CleanClubActivityDefinitionsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<ActivityDefinitionQuery> activityDefinitionRepository, Provider<ActivityDefinitionDataStore> activityDefinitionStore) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert activityDefinitionRepository != null;
    this.activityDefinitionRepository = activityDefinitionRepository;
    assert activityDefinitionStore != null;
    this.activityDefinitionStore = activityDefinitionStore;
  }

  @Override
  public void injectMembers(CleanClubActivityDefinitions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.activityDefinitionRepository = activityDefinitionRepository.get();
    // The store is used only when the mapper runs, but it is still injected here alongside the
    // query.
    instance.activityDefinitionStore = activityDefinitionStore.get();
  }

  public static MembersInjector<CleanClubActivityDefinitions> create(MembersInjector<BaseUseCase> baseInjector, Provider<ActivityDefinitionQuery> activityDefinitionRepository, Provider<ActivityDefinitionDataStore> activityDefinitionStore) {
    return new CleanClubActivityDefinitionsMembersInjector(baseInjector, activityDefinitionRepository, activityDefinitionStore);
  }
}
