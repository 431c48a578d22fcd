/*
 * Fills VideoStorage's downloader and context fields from their providers. There is no base
 * injector step, as VideoStorage extends no injected base class.
 */
package velrato.android.common.structure.domain.video.storage;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.video.VideoDownloader;

public final class VideoStorageMembersInjector implements MembersInjector<VideoStorage> {
  /**
   * Asked on every injectMembers call, so the provider decides whether storages share one
   * downloader.
   */
  private final Provider<VideoDownloader> downloaderProvider;

  private final Provider<Context> contextProvider;

  public VideoStorageMembersInjector(Provider<VideoDownloader> downloaderProvider, Provider<Context> contextProvider) {
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(VideoStorage instance) {
    // A null target fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.downloader = downloaderProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<VideoStorage> create(Provider<VideoDownloader> downloaderProvider, Provider<Context> contextProvider) {
    return new VideoStorageMembersInjector(downloaderProvider, contextProvider);
  }
}
