/*
 * Factory whose get builds a ClubBannerDownloader with its empty constructor and injects it before
 * returning, giving a new instance on every call.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubBannerDownloaderProvider implements Factory<ClubBannerDownloader> {
  private final MembersInjector<ClubBannerDownloader> clubBannerDownloaderMembersInjector;

  public ClubBannerDownloaderProvider(
      MembersInjector<ClubBannerDownloader> clubBannerDownloaderMembersInjector) {
    // Enforced only with assertions enabled.
    assert clubBannerDownloaderMembersInjector != null;
    this.clubBannerDownloaderMembersInjector = clubBannerDownloaderMembersInjector;
  }

  @Override
  public ClubBannerDownloader get() {
    return newClubBannerDownloader();
  }

  public ClubBannerDownloader newClubBannerDownloader() {
    ClubBannerDownloader instance = new ClubBannerDownloader();
    // Without this step bannerApi is null, and the downloader's call would throw a
    // NullPointerException as soon as it is subscribed.
    clubBannerDownloaderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubBannerDownloader> create(
      MembersInjector<ClubBannerDownloader> clubBannerDownloaderMembersInjector) {
    return new ClubBannerDownloaderProvider(clubBannerDownloaderMembersInjector);
  }
}
