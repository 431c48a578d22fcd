package velrato.android.common.structure.domain.api.achievementdefinition.list;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.achievementdefinition.response.AchievementDefinitionResponseMapper;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;

/**
 * Sets AchievementDefinitionListLoader's package-private fields, so it must stay in that class's
 * package.
 */
public final class AchievementDefinitionListLoader_MembersInjector implements b.a_2<AchievementDefinitionListLoader> {
  private final b.a_2<ApiExecutor> superMembersInjector;
  private final c.a.a_2<AchievementDefinitionResponseMapper> responseProvider;
  private final c.a.a_2<AchievementDefinitionMapper> modelProvider;

  /**
   * Asserts run only when assertions are enabled; otherwise nulls are stored unchecked.
   */
  public AchievementDefinitionListLoader_MembersInjector(b.a_2<ApiExecutor> superMembersInjector, c.a.a_2<AchievementDefinitionResponseMapper> responseProvider, c.a.a_2<AchievementDefinitionMapper> modelProvider) {  
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void a(AchievementDefinitionListLoader instance) {  
    // Rejects null up front rather than failing partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ApiExecutor members are injected before this class's own fields.
    superMembersInjector.a(instance);
    instance.response = responseProvider.a();
    instance.modelMapper = modelProvider.a();
  }

  public static b.a_2<AchievementDefinitionListLoader> create(b.a_2<ApiExecutor> superMembersInjector, c.a.a_2<AchievementDefinitionResponseMapper> responseProvider, c.a.a_2<AchievementDefinitionMapper> modelProvider) { 
    return new AchievementDefinitionListLoader_MembersInjector(superMembersInjector, responseProvider, modelProvider);
  }
}
