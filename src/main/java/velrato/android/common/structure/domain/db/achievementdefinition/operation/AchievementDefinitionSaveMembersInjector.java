package velrato.android.common.structure.domain.db.achievementdefinition.operation;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;

/**
 * Fills in the fields of SaveAchievementDefinition: first the part typed for SummingTask, then
 * converter from definitionProvider.
 */
public final class AchievementDefinitionSaveMembersInjector implements MembersInjector<SaveAchievementDefinition> {
  private final MembersInjector<SummingTask<AchievementDefinition>> storeProvider;
  private final Provider<AchievementDefinitionMapper> definitionProvider;

  public AchievementDefinitionSaveMembersInjector(MembersInjector<SummingTask<AchievementDefinition>> storeProvider, Provider<AchievementDefinitionMapper> definitionProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert definitionProvider != null;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public void injectMembers(SaveAchievementDefinition instance) {  
    if (instance == null) {
      // Rejects null before any provider runs, so a call can never inject only some of the fields.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // storeProvider is typed for SummingTask, so it covers the superclass side before this class's
    // own converter field is set.
    storeProvider.injectMembers(instance);
    instance.converter = definitionProvider.get();
  }

  public static MembersInjector<SaveAchievementDefinition> create(MembersInjector<SummingTask<AchievementDefinition>> storeProvider, Provider<AchievementDefinitionMapper> definitionProvider) {
      return new AchievementDefinitionSaveMembersInjector(storeProvider, definitionProvider);
  }
}
