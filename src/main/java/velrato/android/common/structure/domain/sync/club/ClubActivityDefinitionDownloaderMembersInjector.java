/*
 * Populates a ClubActivityDefinitionDownloader's API client and save function from two providers
 * by assigning its package-private fields. The downloader's call dereferences both fields, so this
 * injection must run before the downloader is subscribed. The static create factory takes the same
 * two providers as the constructor, in the same order.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.activitydefinition.save.ActivityDefinitionSaveFunc;
import velrato.android.common.structure.domain.api.activitydefinition.client.ActivityDefinitionApi;

public final class ClubActivityDefinitionDownloaderMembersInjector implements MembersInjector<ClubActivityDefinitionDownloader> {
  private final Provider<ActivityDefinitionApi> activityDefinitionApiProvider;
  private final Provider<ActivityDefinitionSaveFunc> activityDefinitionSaveFuncProvider;

  public ClubActivityDefinitionDownloaderMembersInjector(
      Provider<ActivityDefinitionApi> activityDefinitionApiProvider,
      Provider<ActivityDefinitionSaveFunc> activityDefinitionSaveFuncProvider) {
    // Assert-based checks, active only with assertions enabled; without them a null provider is
    // kept, and the failure moves to injectMembers.
    assert activityDefinitionApiProvider != null;
    this.activityDefinitionApiProvider = activityDefinitionApiProvider;
    assert activityDefinitionSaveFuncProvider != null;
    this.activityDefinitionSaveFuncProvider = activityDefinitionSaveFuncProvider;
  }

  @Override
  public void injectMembers(ClubActivityDefinitionDownloader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field comes from a separate get call made once here, so the downloader keeps whatever
    // instances the bindings yielded at injection time.
    instance.activityDefinitionApi = activityDefinitionApiProvider.get();
    instance.activityDefinitionSaveFunc = activityDefinitionSaveFuncProvider.get();
  }

  public static MembersInjector<ClubActivityDefinitionDownloader> create(
      Provider<ActivityDefinitionApi> activityDefinitionApiProvider,
      Provider<ActivityDefinitionSaveFunc> activityDefinitionSaveFuncProvider) {
    return new ClubActivityDefinitionDownloaderMembersInjector(activityDefinitionApiProvider, activityDefinitionSaveFuncProvider);
  }
}
