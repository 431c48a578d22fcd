/*
 * Creates VideoDownloadSyncTask instances: get delegates to newInstance, which constructs a task
 * and injects its VideoDownloader.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition.video;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VideoDownloadSyncTaskFactory implements Factory<VideoDownloadSyncTask> {
  private final MembersInjector<VideoDownloadSyncTask> injector;

  @Override
  public VideoDownloadSyncTask get() {
    return newInstance();
  }

  public VideoDownloadSyncTaskFactory(MembersInjector<VideoDownloadSyncTask> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public VideoDownloadSyncTask newInstance() {
    VideoDownloadSyncTask instance = new VideoDownloadSyncTask();
    // Each get returns a new task, and without this step its videoDownloader field stays null.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoDownloadSyncTask> create(
    MembersInjector<VideoDownloadSyncTask> injector) {
    return new VideoDownloadSyncTaskFactory(injector);
  }
}
