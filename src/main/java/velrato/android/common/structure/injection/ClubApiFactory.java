/*
 * Supplies ClubApi by resolving a ClubApiDefinition from its provider and handing it to
 * AppModule.getClubApi. That method returns createClubApi's result when it is non-null and the
 * definition otherwise.
 */
package velrato.android.common.structure.injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.api.club.requester.ClubApi;
import velrato.android.common.structure.domain.api.club.requester.ClubApiDefinition;

public final class ClubApiFactory implements Factory<ClubApi> {
  private final AppModule module;
  private final Provider<ClubApiDefinition> apiProvider;

  @Override
  public ClubApi get() {
    return provide();
  }

  public ClubApiFactory(AppModule module, Provider<ClubApiDefinition> apiProvider) {  
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public ClubApi provide() {  
    // The provider is queried before the module decides, so a ClubApiDefinition is obtained even
    // when an override wins; null reaches the check only if both are null.
    ClubApi clubApi = module.getClubApi(apiProvider.get());
    if (clubApi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return clubApi;
  }

  public static Factory<ClubApi> create(AppModule module, Provider<ClubApiDefinition> apiProvider) {  
    return new ClubApiFactory(module, apiProvider);
  }
}
