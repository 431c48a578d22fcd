/*
 * Sets an AchievementInstanceListLoader's response mapper and model mapper from providers, after
 * first running the injector given for its ApiExecutor part. The providers are asked again on
 * every injectMembers call, so each loader gets whatever its provider returns at that moment.
 * create is a static shortcut for the constructor.
 */
package velrato.android.common.structure.domain.api.achievementinstance.list;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.achievementinstance.response.AchievementInstanceResponseMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;

/**
 * Sets AchievementInstanceListLoader's package-private fields, so it must stay in that class's
 * package.
 */
public final class AchievementInstanceListLoaderMembersInjector implements MembersInjector<AchievementInstanceListLoader> {
  private final MembersInjector<ApiExecutor> superMembersInjector;
  private final Provider<AchievementInstanceResponseMapper> responseProvider;
  private final Provider<AchievementInstanceMapper> modelProvider;

  public AchievementInstanceListLoaderMembersInjector(MembersInjector<ApiExecutor> superMembersInjector, Provider<AchievementInstanceResponseMapper> responseProvider, Provider<AchievementInstanceMapper> modelProvider) {  
    // These asserts check only when assertions are enabled at run time; otherwise a null is stored
    // as is.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(AchievementInstanceListLoader instance) {  
    // A null instance is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited ApiExecutor fields are set before the loader's own fields.
    superMembersInjector.injectMembers(instance);
    instance.response = responseProvider.get();
    instance.modelMapper = modelProvider.get();
  }

  public static MembersInjector<AchievementInstanceListLoader> create(MembersInjector<ApiExecutor> superMembersInjector, Provider<AchievementInstanceResponseMapper> responseProvider, Provider<AchievementInstanceMapper> modelProvider) { 
    return new AchievementInstanceListLoaderMembersInjector(superMembersInjector, responseProvider, modelProvider);
  }
}
