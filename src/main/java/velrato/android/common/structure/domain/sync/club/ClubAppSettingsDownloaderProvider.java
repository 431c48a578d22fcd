/*
 * Creates ClubAppSettingsDownloader objects ready for subscription by pairing the public
 * no-argument constructor with the members injector on every get.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubAppSettingsDownloaderProvider implements Factory<ClubAppSettingsDownloader> {
  private final MembersInjector<ClubAppSettingsDownloader> clubAppSettingsDownloaderMembersInjector;

  public ClubAppSettingsDownloaderProvider(
      MembersInjector<ClubAppSettingsDownloader> clubAppSettingsDownloaderMembersInjector) {
    // An assert, so this is enforced only when assertions are on.
    assert clubAppSettingsDownloaderMembersInjector != null;
    this.clubAppSettingsDownloaderMembersInjector = clubAppSettingsDownloaderMembersInjector;
  }

  @Override
  public ClubAppSettingsDownloader get() {
    return newClubAppSettingsDownloader();
  }

  public ClubAppSettingsDownloader newClubAppSettingsDownloader() {
    // Because the constructor is public, code can also build this downloader directly; such
    // instances skip this injection and keep null fields.
    ClubAppSettingsDownloader instance = new ClubAppSettingsDownloader();
    clubAppSettingsDownloaderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubAppSettingsDownloader> create(
      MembersInjector<ClubAppSettingsDownloader> clubAppSettingsDownloaderMembersInjector) {
    return new ClubAppSettingsDownloaderProvider(clubAppSettingsDownloaderMembersInjector);
  }
}
