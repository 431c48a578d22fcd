/*
 * Injects the four downloaders that ClubSyncCombiner combines: activity definitions, plan
 * definitions, banners and app settings. Each comes from its own provider and is written into the
 * combiner's package-private field of the same role. The combiner's call passes every field to
 * Observable.create, so all four must be injected before ClubSyncTask flat-maps through it.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClubSyncCombinerMembersInjector implements MembersInjector<ClubSyncCombiner> {
  private final Provider<ClubActivityDefinitionDownloader> activityDefinitionDownloaderProvider;
  private final Provider<ClubPlanDefinitionDownloader> planDefinitionDownloaderProvider;
  private final Provider<ClubBannerDownloader> bannerDownloaderProvider;
  private final Provider<ClubAppSettingsDownloader> clubAppSettingsDownloaderProvider;

  public ClubSyncCombinerMembersInjector(
      Provider<ClubActivityDefinitionDownloader> activityDefinitionDownloaderProvider,
      Provider<ClubPlanDefinitionDownloader> planDefinitionDownloaderProvider,
      Provider<ClubBannerDownloader> bannerDownloaderProvider,
      Provider<ClubAppSettingsDownloader> clubAppSettingsDownloaderProvider) {
    // Each assert guards one provider but runs only with assertions enabled; otherwise the first
    // failure is a NullPointerException from get in injectMembers.
    assert activityDefinitionDownloaderProvider != null;
    this.activityDefinitionDownloaderProvider = activityDefinitionDownloaderProvider;
    assert planDefinitionDownloaderProvider != null;
    this.planDefinitionDownloaderProvider = planDefinitionDownloaderProvider;
    assert bannerDownloaderProvider != null;
    this.bannerDownloaderProvider = bannerDownloaderProvider;
    assert clubAppSettingsDownloaderProvider != null;
    this.clubAppSettingsDownloaderProvider = clubAppSettingsDownloaderProvider;
  }

  @Override
  public void injectMembers(ClubSyncCombiner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The combiner keeps the downloader instances obtained here and reuses them on every call, so
    // each one must already carry its own injected dependencies.
    instance.activityDefinitionDownloader = activityDefinitionDownloaderProvider.get();
    instance.planDefinitionDownloader = planDefinitionDownloaderProvider.get();
    instance.bannerDownloader = bannerDownloaderProvider.get();
    instance.clubAppSettingsDownloader = clubAppSettingsDownloaderProvider.get();
  }

  public static MembersInjector<ClubSyncCombiner> create(
      Provider<ClubActivityDefinitionDownloader> activityDefinitionDownloaderProvider,
      Provider<ClubPlanDefinitionDownloader> planDefinitionDownloaderProvider,
      Provider<ClubBannerDownloader> bannerDownloaderProvider,
      Provider<ClubAppSettingsDownloader> clubAppSettingsDownloaderProvider) {
    return new ClubSyncCombinerMembersInjector(activityDefinitionDownloaderProvider, planDefinitionDownloaderProvider, bannerDownloaderProvider, clubAppSettingsDownloaderProvider);
  }
}
