/*
 * Fills the injectable fields of a CleanAllActivityDefinitions: the inherited ones through the
 * base-class injector, then activityDefinitionStore from its Provider. The factory calls
 * injectMembers right after construction; create is the static entry point that pairs the two
 * dependencies into a new injector.
 */
package velrato.android.virtuagym.structure.domain.clean;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Sets activityDefinitionStore on a CleanAllActivityDefinitions, after the fields of BaseUseCase.
 */
public final class CleanAllActivityDefinitionsMembersInjector implements MembersInjector<CleanAllActivityDefinitions> {
  private final MembersInjector<BaseUseCase> baseInjector;
  /**
   * Queried once per injectMembers call; whether it hands back a fresh or shared store depends on
   * the Provider binding.
   */
  private final Provider<ActivityDefinitionDataStore> activityDefinitionStoreProvider;

  public CleanAllActivityDefinitionsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<ActivityDefinitionDataStore> activityDefinitionStoreProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert activityDefinitionStoreProvider != null;
    this.activityDefinitionStoreProvider = activityDefinitionStoreProvider;
  }

  @Override
  public void injectMembers(CleanAllActivityDefinitions instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first and activityDefinitionStore last; a null instance throws before either is set.
    baseInjector.injectMembers(instance);
    instance.activityDefinitionStore = activityDefinitionStoreProvider.get();
  }

  /**
   * Same as the constructor; lets the wiring build the injector through a static call.
   */
  public static MembersInjector<CleanAllActivityDefinitions> create(MembersInjector<BaseUseCase> baseInjector, Provider<ActivityDefinitionDataStore> activityDefinitionStoreProvider) {
    return new CleanAllActivityDefinitionsMembersInjector(baseInjector, activityDefinitionStoreProvider);
  }
}
