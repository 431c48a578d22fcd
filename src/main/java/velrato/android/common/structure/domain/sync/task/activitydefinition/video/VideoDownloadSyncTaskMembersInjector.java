/*
 * Sets the VideoDownloader field of a VideoDownloadSyncTask from a provider that is asked again on
 * each injectMembers call.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition.video;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoDownloadSyncTaskMembersInjector
    implements MembersInjector<VideoDownloadSyncTask> {
  private final Provider<VideoDownloader> videoDownloaderProvider;

  public VideoDownloadSyncTaskMembersInjector(
      Provider<VideoDownloader> videoDownloaderProvider) {
    // This is checked only when Java assertions are enabled; otherwise a null provider is kept and
    // fails during injection.
    assert videoDownloaderProvider != null;
    this.videoDownloaderProvider = videoDownloaderProvider;
  }

  @Override
  public void injectMembers(VideoDownloadSyncTask instance) {
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoDownloader = videoDownloaderProvider.get();
  }

  public static MembersInjector<VideoDownloadSyncTask> create(
      Provider<VideoDownloader> videoDownloaderProvider) {
    return new VideoDownloadSyncTaskMembersInjector(videoDownloaderProvider);
  }
}
