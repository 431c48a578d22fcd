/*
 * Sets the repository field of an ActivityDefinitionSaveFunc from an ActivityDefinitionDataStore
 * provider. The factory in the same package calls it for each new instance.
 */
package velrato.android.common.structure.domain.activitydefinition.save;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import javax.inject.Provider;

public final class ActivityDefinitionSaveFuncMembersInjector implements MembersInjector<ActivityDefinitionSaveFunc> {
  /**
   * Provider consulted on every injection. Whether the store is shared between functions depends
   * on how the provider is bound.
   */
  private final Provider<ActivityDefinitionDataStore> repositoryProvider;

  /**
   * The assert guards against a null provider only when assertions are enabled.
   */
  public ActivityDefinitionSaveFuncMembersInjector(Provider<ActivityDefinitionDataStore> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Rejects a null target with a NullPointerException before touching the provider.
   */
  @Override public void injectMembers(ActivityDefinitionSaveFunc instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  /**
   * Static factory that returns a new injector around the given provider.
   */
  public static MembersInjector<ActivityDefinitionSaveFunc> create(Provider<ActivityDefinitionDataStore> repositoryProvider) {
    return new ActivityDefinitionSaveFuncMembersInjector(repositoryProvider);
  }
}
