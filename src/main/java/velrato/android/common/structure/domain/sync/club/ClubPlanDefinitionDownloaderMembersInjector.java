/*
 * Wires a ClubPlanDefinitionDownloader by taking the plan definition API and the
 * PlanDefinitionsSaver from providers and assigning them to its package-private fields. The saver
 * is the downloader's flatMap function, so both values must be present before the downloader is
 * subscribed.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionsSaver;

public final class ClubPlanDefinitionDownloaderMembersInjector implements MembersInjector<ClubPlanDefinitionDownloader> {
  private final Provider<PlanDefinitionApi> planDefinitionApiProvider;
  private final Provider<PlanDefinitionsSaver> planDefinitionSyncerProvider;

  public ClubPlanDefinitionDownloaderMembersInjector(
      Provider<PlanDefinitionApi> planDefinitionApiProvider,
      Provider<PlanDefinitionsSaver> planDefinitionSyncerProvider) {
    // Checked with assert, so only when assertions are enabled.
    assert planDefinitionApiProvider != null;
    this.planDefinitionApiProvider = planDefinitionApiProvider;
    assert planDefinitionSyncerProvider != null;
    this.planDefinitionSyncerProvider = planDefinitionSyncerProvider;
  }

  @Override
  public void injectMembers(ClubPlanDefinitionDownloader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The values are read once here and never refreshed, so a downloader keeps the API and saver
    // it was injected with.
    instance.planDefinitionApi = planDefinitionApiProvider.get();
    instance.planDefinitionSyncer = planDefinitionSyncerProvider.get();
  }

  public static MembersInjector<ClubPlanDefinitionDownloader> create(
      Provider<PlanDefinitionApi> planDefinitionApiProvider,
      Provider<PlanDefinitionsSaver> planDefinitionSyncerProvider) {
    return new ClubPlanDefinitionDownloaderMembersInjector(planDefinitionApiProvider, planDefinitionSyncerProvider);
  }
}
