/*
 * Factory that builds a ClubDownloader with its public constructor and runs the supplied members
 * injector on it for each get, so the API and both repository fields are set before use.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubDownloaderProvider implements Factory<ClubDownloader> {
  private final MembersInjector<ClubDownloader> clubDownloaderMembersInjector;

  public ClubDownloaderProvider(MembersInjector<ClubDownloader> clubDownloaderMembersInjector) {
    assert clubDownloaderMembersInjector != null;
    this.clubDownloaderMembersInjector = clubDownloaderMembersInjector;
  }

  @Override
  public ClubDownloader get() {
    return newClubDownloader();
  }

  public ClubDownloader newClubDownloader() {
    // A fresh downloader on every call; one constructed with new elsewhere skips this injection.
    ClubDownloader instance = new ClubDownloader();
    clubDownloaderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubDownloader> create(
      MembersInjector<ClubDownloader> clubDownloaderMembersInjector) {
    return new ClubDownloaderProvider(clubDownloaderMembersInjector);
  }
}
