/*
 * Creates VideoDownloader instances: get delegates to newInstance, which constructs one and
 * injects its repository fields.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition.video;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VideoDownloaderFactory implements Factory<VideoDownloader> {
  private final MembersInjector<VideoDownloader> injector;

  @Override
  public VideoDownloader get() {
    return newInstance();
  }

  public VideoDownloaderFactory(MembersInjector<VideoDownloader> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public VideoDownloader newInstance() {
    VideoDownloader instance = new VideoDownloader();
    // Each call yields a new instance; without injection, call would dereference null repository
    // fields.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoDownloader> create(MembersInjector<VideoDownloader> injector) {
    return new VideoDownloaderFactory(injector);
  }
}
