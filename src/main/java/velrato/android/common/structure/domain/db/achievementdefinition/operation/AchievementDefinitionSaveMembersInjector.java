/*
 * Fills the injectable fields of a SaveAchievementDefinition. injectMembers first hands the object
 * to the injector for SummingTask, then assigns converter from a provider lookup. Both
 * collaborators arrive through the constructor or the static create().
 */
package velrato.android.common.structure.domain.db.achievementdefinition.operation;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;

public final class AchievementDefinitionSaveMembersInjector implements MembersInjector<SaveAchievementDefinition> {
  private final MembersInjector<SummingTask<AchievementDefinition>> supertypeInjector;
  private final Provider<AchievementDefinitionMapper> definitionProvider;

  public AchievementDefinitionSaveMembersInjector(MembersInjector<SummingTask<AchievementDefinition>> supertypeInjector, Provider<AchievementDefinitionMapper> definitionProvider) {  
    // The asserts fire only with assertions enabled; a null provider would otherwise surface as a
    // NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert definitionProvider != null;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public void injectMembers(SaveAchievementDefinition instance) {  
    // A null target is rejected before the supertype injector runs, so the object is never left
    // half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // supertypeInjector is typed for SummingTask, so it covers the superclass side before this class's
    // own converter field is set.
    supertypeInjector.injectMembers(instance);
    // converter is package-private in SaveAchievementDefinition, which is why this injector sits
    // in the same package and assigns it directly. countItem dereferences it, so it must be set
    // before the task does any work.
    instance.converter = definitionProvider.get();
  }

  public static MembersInjector<SaveAchievementDefinition> create(MembersInjector<SummingTask<AchievementDefinition>> supertypeInjector, Provider<AchievementDefinitionMapper> definitionProvider) {
      return new AchievementDefinitionSaveMembersInjector(supertypeInjector, definitionProvider);
  }
}
