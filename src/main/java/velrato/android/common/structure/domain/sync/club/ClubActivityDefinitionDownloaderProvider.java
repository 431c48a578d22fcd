/*
 * Produces injected ClubActivityDefinitionDownloader instances. get delegates to
 * newClubActivityDefinitionDownloader, which constructs an instance with the empty constructor and
 * then hands it to the members injector.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubActivityDefinitionDownloaderProvider implements Factory<ClubActivityDefinitionDownloader> {
  private final MembersInjector<ClubActivityDefinitionDownloader> clubActivityDefinitionDownloaderMembersInjector;

  public ClubActivityDefinitionDownloaderProvider(
      MembersInjector<ClubActivityDefinitionDownloader>
          clubActivityDefinitionDownloaderMembersInjector) {
    // Verified only when assertions are enabled; otherwise a null injector shows up as a
    // NullPointerException inside newClubActivityDefinitionDownloader.
    assert clubActivityDefinitionDownloaderMembersInjector != null;
    this.clubActivityDefinitionDownloaderMembersInjector =
        clubActivityDefinitionDownloaderMembersInjector;
  }

  @Override
  public ClubActivityDefinitionDownloader get() {
    return newClubActivityDefinitionDownloader();
  }

  public ClubActivityDefinitionDownloader newClubActivityDefinitionDownloader() {
    // Nothing is cached, so every get yields a distinct downloader; the injector call below is
    // required because construction leaves both dependencies null.
    ClubActivityDefinitionDownloader instance = new ClubActivityDefinitionDownloader();
    clubActivityDefinitionDownloaderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubActivityDefinitionDownloader> create(
      MembersInjector<ClubActivityDefinitionDownloader>
          clubActivityDefinitionDownloaderMembersInjector) {
    return new ClubActivityDefinitionDownloaderProvider(clubActivityDefinitionDownloaderMembersInjector);
  }
}
