/*
 * Sets the banner API and the banner sync function on a ClubBannerDownloader from their providers;
 * the downloader's call needs both, so injection must precede subscription.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.banner.list.BannerListApi;
import velrato.android.common.structure.domain.banner.sync.BannerSyncFunc;

public final class ClubBannerDownloaderMembersInjector implements MembersInjector<ClubBannerDownloader> {
  private final Provider<BannerListApi> bannerApiProvider;
  private final Provider<BannerSyncFunc> bannerSyncFuncProvider;

  public ClubBannerDownloaderMembersInjector(
      Provider<BannerListApi> bannerApiProvider,
      Provider<BannerSyncFunc> bannerSyncFuncProvider) {
    // Null checks by assert only; with assertions disabled, a null provider gets through until
    // injectMembers calls get on it.
    assert bannerApiProvider != null;
    this.bannerApiProvider = bannerApiProvider;
    assert bannerSyncFuncProvider != null;
    this.bannerSyncFuncProvider = bannerSyncFuncProvider;
  }

  @Override
  public void injectMembers(ClubBannerDownloader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which works because they are package-private and this injector
    // is in the same package.
    instance.bannerApi = bannerApiProvider.get();
    instance.bannerSyncFunc = bannerSyncFuncProvider.get();
  }

  public static MembersInjector<ClubBannerDownloader> create(
      Provider<BannerListApi> bannerApiProvider,
      Provider<BannerSyncFunc> bannerSyncFuncProvider) {
    return new ClubBannerDownloaderMembersInjector(bannerApiProvider, bannerSyncFuncProvider);
  }
}
