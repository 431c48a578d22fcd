/*
 * Sets the API and save function fields of a UserActivityDefinitionDownloader from two providers,
 * and the factory calls it right after construction. The providers are queried again on each
 * injectMembers call, so whether downloaders share these objects depends on those providers.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.api.activitydefinition.client.ActivityDefinitionApi;
import velrato.android.common.structure.domain.activitydefinition.save.ActivityDefinitionSaveFunc;

public final class UserActivityDefinitionDownloaderMembersInjector
    implements MembersInjector<UserActivityDefinitionDownloader> {
  private final Provider<ActivityDefinitionApi> activityDefinitionApiProvider;

  private final Provider<ActivityDefinitionSaveFunc> saveFuncProvider;

  public UserActivityDefinitionDownloaderMembersInjector(
      Provider<ActivityDefinitionApi> activityDefinitionApiProvider,
      Provider<ActivityDefinitionSaveFunc> saveFuncProvider) {
    // Assertions only run when they are enabled in the Java runtime, so without them a null
    // provider is stored and fails on the first injection.
    assert activityDefinitionApiProvider != null;
    this.activityDefinitionApiProvider = activityDefinitionApiProvider;
    assert saveFuncProvider != null;
    this.saveFuncProvider = saveFuncProvider;
  }

  @Override
  public void injectMembers(UserActivityDefinitionDownloader instance) {
    // The null check comes first, so neither provider is asked for a value on a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityDefinitionApi = activityDefinitionApiProvider.get();
    instance.saveFunc = saveFuncProvider.get();
  }

  public static MembersInjector<UserActivityDefinitionDownloader> create(
      Provider<ActivityDefinitionApi> activityDefinitionApiProvider,
      Provider<ActivityDefinitionSaveFunc> saveFuncProvider) {
    return new UserActivityDefinitionDownloaderMembersInjector(activityDefinitionApiProvider, saveFuncProvider);
  }
}
