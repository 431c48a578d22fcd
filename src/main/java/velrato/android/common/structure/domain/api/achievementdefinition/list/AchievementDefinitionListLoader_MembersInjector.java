/*
 * Injects an AchievementDefinitionListLoader in two steps. It first runs the ApiExecutor injector
 * for the inherited members, then assigns the response mapper and the model mapper from their
 * providers.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.list;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.achievementdefinition.response.AchievementDefinitionResponseMapper;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;

public final class AchievementDefinitionListLoader_MembersInjector implements MembersInjector<AchievementDefinitionListLoader> {
  private final MembersInjector<ApiExecutor> superMembersInjector;
  private final Provider<AchievementDefinitionResponseMapper> responseProvider;
  private final Provider<AchievementDefinitionMapper> modelProvider;

  public AchievementDefinitionListLoader_MembersInjector(MembersInjector<ApiExecutor> superMembersInjector, Provider<AchievementDefinitionResponseMapper> responseProvider, Provider<AchievementDefinitionMapper> modelProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later, on get().
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(AchievementDefinitionListLoader instance) {  
    // Rejecting null up front gives a clear message instead of a failure partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled first, so execute has its dependencies by the time the
    // subclass fields are set.
    superMembersInjector.injectMembers(instance);
    // get() is called on every injection; whether each loader receives a new mapper or a shared
    // one depends on how the provider is bound.
    instance.response = responseProvider.get();
    instance.modelMapper = modelProvider.get();
  }

  public static MembersInjector<AchievementDefinitionListLoader> create(MembersInjector<ApiExecutor> superMembersInjector, Provider<AchievementDefinitionResponseMapper> responseProvider, Provider<AchievementDefinitionMapper> modelProvider) { 
    return new AchievementDefinitionListLoader_MembersInjector(superMembersInjector, responseProvider, modelProvider);
  }
}
