/*
 * Builds VideoDownloader instances: each get call creates a fresh object with the no-argument
 * constructor and then fills its fields through the supplied members injector.
 */
package velrato.android.common.structure.domain.video;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VideoDownloaderFactory implements Factory<VideoDownloader> {
  private final MembersInjector<VideoDownloader> membersInjector;

  @Override
  public VideoDownloader get() {
    return newInstance();
  }

  public VideoDownloaderFactory(MembersInjector<VideoDownloader> membersInjector) {
    // The assert only runs when Java assertions are enabled; otherwise a null injector fails later
    // in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public VideoDownloader newInstance() {
    VideoDownloader instance = new VideoDownloader();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoDownloader> create(MembersInjector<VideoDownloader> membersInjector) {
    return new VideoDownloaderFactory(membersInjector);
  }
}
