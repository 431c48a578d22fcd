/*
 * Injects the three collaborators ClubAppSettingsDownloader needs: the club query, the settings
 * API and the ClubSettingsSyncTask it uses as a flatMap function. Each comes from its own provider
 * and is written straight into the downloader's package-private fields. Those fields must
 * therefore stay non-private, and this class must stay in the same package.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.clubsettings.requester.ClubSettingsApi;
import velrato.android.common.structure.domain.club.query.ClubQuery;

public final class ClubAppSettingsDownloaderMembersInjector implements MembersInjector<ClubAppSettingsDownloader> {
  private final Provider<ClubQuery> clubQueryProvider;
  private final Provider<ClubSettingsApi> clubSettingsApiProvider;
  private final Provider<ClubSettingsSyncTask> clubSettingsSyncerProvider;

  public ClubAppSettingsDownloaderMembersInjector(
      Provider<ClubQuery> clubQueryProvider,
      Provider<ClubSettingsApi> clubSettingsApiProvider,
      Provider<ClubSettingsSyncTask> clubSettingsSyncerProvider) {
    // Constructor checks use assert, so they run only with assertions enabled.
    assert clubQueryProvider != null;
    this.clubQueryProvider = clubQueryProvider;
    assert clubSettingsApiProvider != null;
    this.clubSettingsApiProvider = clubSettingsApiProvider;
    assert clubSettingsSyncerProvider != null;
    this.clubSettingsSyncerProvider = clubSettingsSyncerProvider;
  }

  @Override
  public void injectMembers(ClubAppSettingsDownloader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields are filled in one pass. The downloader reads clubQuery on every
    // subscription but reaches the other two only when the query returns clubs, so all three must
    // be set in advance.
    instance.clubQuery = clubQueryProvider.get();
    instance.clubSettingsApi = clubSettingsApiProvider.get();
    instance.clubSettingsSyncer = clubSettingsSyncerProvider.get();
  }

  public static MembersInjector<ClubAppSettingsDownloader> create(
      Provider<ClubQuery> clubQueryProvider,
      Provider<ClubSettingsApi> clubSettingsApiProvider,
      Provider<ClubSettingsSyncTask> clubSettingsSyncerProvider) {
    return new ClubAppSettingsDownloaderMembersInjector(clubQueryProvider, clubSettingsApiProvider, clubSettingsSyncerProvider);
  }
}
