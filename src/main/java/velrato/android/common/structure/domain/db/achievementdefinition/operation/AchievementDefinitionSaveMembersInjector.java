package velrato.android.common.structure.domain.db.achievementdefinition.operation;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;

/**
 * Fills in the fields of SaveAchievementDefinition: first the part typed for SummingTask, then
 * converter from definitionProvider.
 */
public final class AchievementDefinitionSaveMembersInjector implements b.a_2<SaveAchievementDefinition> {
  private final b.a_2<SummingTask<AchievementDefinition>> storeProvider;
  private final c.a.a_2<AchievementDefinitionMapper> definitionProvider;

  public AchievementDefinitionSaveMembersInjector(b.a_2<SummingTask<AchievementDefinition>> storeProvider, c.a.a_2<AchievementDefinitionMapper> definitionProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert definitionProvider != null;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public void a(SaveAchievementDefinition instance) {  
    if (instance == null) {
      // Rejects null before any provider runs, so a call can never inject only some of the fields.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // storeProvider is typed for SummingTask, so it covers the superclass side before this class's
    // own converter field is set.
    storeProvider.a(instance);
    instance.converter = definitionProvider.a();
  }

  public static b.a_2<SaveAchievementDefinition> create(b.a_2<SummingTask<AchievementDefinition>> storeProvider, c.a.a_2<AchievementDefinitionMapper> definitionProvider) {
      return new AchievementDefinitionSaveMembersInjector(storeProvider, definitionProvider);
  }
}
