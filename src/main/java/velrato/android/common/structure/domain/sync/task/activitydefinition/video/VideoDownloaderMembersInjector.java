/*
 * Sets the activity definition query and video storage fields of a VideoDownloader from two
 * providers, which are asked again on each injectMembers call. The factory runs this right after
 * construction, before it returns the downloader.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition.video;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.video.storage.VideoStorage;

public final class VideoDownloaderMembersInjector
    implements MembersInjector<VideoDownloader> {
  private final Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider;

  private final Provider<VideoStorage> videoRepositoryProvider;

  public VideoDownloaderMembersInjector(
      Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider,
      Provider<VideoStorage> videoRepositoryProvider) {
    // These checks only run with Java assertions enabled; otherwise a null provider is stored and
    // fails only inside injectMembers.
    assert activityDefinitionRepositoryProvider != null;
    this.activityDefinitionRepositoryProvider = activityDefinitionRepositoryProvider;
    assert videoRepositoryProvider != null;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public void injectMembers(VideoDownloader instance) {
    // The null target check runs before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityDefinitionRepository = activityDefinitionRepositoryProvider.get();
    instance.videoRepository = videoRepositoryProvider.get();
  }

  public static MembersInjector<VideoDownloader> create(
      Provider<ActivityDefinitionQuery> activityDefinitionRepositoryProvider,
      Provider<VideoStorage> videoRepositoryProvider) {
    return new VideoDownloaderMembersInjector(activityDefinitionRepositoryProvider, videoRepositoryProvider);
  }
}
