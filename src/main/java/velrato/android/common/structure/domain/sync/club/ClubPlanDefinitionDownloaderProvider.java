/*
 * Supplies injected ClubPlanDefinitionDownloader instances: each get constructs one with the empty
 * constructor and passes it to the members injector before returning it.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubPlanDefinitionDownloaderProvider implements Factory<ClubPlanDefinitionDownloader> {
  private final MembersInjector<ClubPlanDefinitionDownloader> clubPlanDefinitionDownloaderMembersInjector;

  public ClubPlanDefinitionDownloaderProvider(
      MembersInjector<ClubPlanDefinitionDownloader> clubPlanDefinitionDownloaderMembersInjector) {
    // Assertion-only check; with assertions off, a null injector fails later, inside
    // newClubPlanDefinitionDownloader.
    assert clubPlanDefinitionDownloaderMembersInjector != null;
    this.clubPlanDefinitionDownloaderMembersInjector = clubPlanDefinitionDownloaderMembersInjector;
  }

  @Override
  public ClubPlanDefinitionDownloader get() {
    return newClubPlanDefinitionDownloader();
  }

  public ClubPlanDefinitionDownloader newClubPlanDefinitionDownloader() {
    // Construction alone leaves planDefinitionApi and planDefinitionSyncer null, so the injection
    // below is what makes the instance usable.
    ClubPlanDefinitionDownloader instance = new ClubPlanDefinitionDownloader();
    clubPlanDefinitionDownloaderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubPlanDefinitionDownloader> create(
      MembersInjector<ClubPlanDefinitionDownloader>
          clubPlanDefinitionDownloaderMembersInjector) {
    return new ClubPlanDefinitionDownloaderProvider(clubPlanDefinitionDownloaderMembersInjector);
  }
}
