package velrato.android.virtuagym.structure.domain.sync;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.clean.task.bodymetric.CleanBodymetrics;
import velrato.android.common.structure.domain.clean.task.generic.CleanCache;
import velrato.android.common.structure.domain.clean.task.generic.CleanClubs;
import velrato.android.common.structure.domain.cleaning.CleanActivitiesSync;
import velrato.android.common.structure.domain.cleaning.CleanBodymetricsSync;
import velrato.android.common.structure.domain.cleaning.CleanUserSync;
import velrato.android.virtuagym.structure.domain.clean.CleanAllActivityDefinitions;
import velrato.android.virtuagym.structure.domain.clean.CleanChallenges;
import velrato.android.virtuagym.structure.domain.clean.CleanSocialUpdates;
import velrato.android.virtuagym.structure.domain.cleanup.planDefinition.CleanPlanDefinitions;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanBanners;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanClubActivityDefinitions;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanClubPlanDefinitions;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanCustomHomeScreenSettings;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanGroups;
import velrato.android.virtuagym.structure.domain.clean.sync.CleanNavigationItems;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanNeoHealthConnections;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanUserActivityDefinitions;
import velrato.android.virtuagym.structure.domain.cleanup.user.CleanUserPlanDefinitions;

import javax.inject.Provider;

/**
 * Sets all twenty clean-task fields of SyncAllUseCase. There is no superclass injector, because
 * SyncAllUseCase only implements ApplicationCleaner and extends no class.
 */
public final class SyncAllInjector implements MembersInjector<SyncAllUseCase> {
  /**
   * Each provider is named after the SyncAllUseCase field it fills, with "Provider" added. Its
   * type tells which clean task it supplies.
   */
  private final Provider<CleanUserSync> profileSyncProvider;

  private final Provider<CleanActivitiesSync> accountSyncProvider;

  private final Provider<CleanBodymetricsSync> activitySyncProvider;

  private final Provider<CleanNeoHealthConnections> planSyncProvider;

  private final Provider<GoogleFitCleanup> googleFitCleanupProvider;

  private final Provider<CleanUserPlanDefinitions> syncTriggerProvider;

  private final Provider<CleanUserActivityDefinitions> clubActivitySyncProvider;

  private final Provider<CleanClubs> userSyncProvider;

  private final Provider<CleanBanners> goalSyncProvider;

  private final Provider<CleanClubPlanDefinitions> logSyncProvider;

  private final Provider<CleanGroups> logoutSyncProvider;

  private final Provider<CleanClubActivityDefinitions> settingSyncProvider;

  private final Provider<CleanCustomHomeScreenSettings> defaultSyncProvider;

  private final Provider<CleanNavigationItems> preloadSyncProvider;

  private final Provider<CleanCache> sportSyncProvider;

  private final Provider<CleanSocialUpdates> cleanupSyncProvider;

  private final Provider<CleanChallenges> devSyncProvider;

  private final Provider<CleanAllActivityDefinitions> neoHealthSyncProvider;

  private final Provider<CleanBodymetrics> googleFitSyncProvider;

  private final Provider<CleanPlanDefinitions> cleanupSyncTaskProvider;

  /**
   * All twenty Provider types are distinct. Passing two of them in swapped order fails to compile
   * rather than silently filling the wrong field.
   */
  public SyncAllInjector(Provider<CleanUserSync> profileSyncProvider,
      Provider<CleanActivitiesSync> accountSyncProvider,
      Provider<CleanBodymetricsSync> activitySyncProvider,
      Provider<CleanNeoHealthConnections> planSyncProvider,
      Provider<GoogleFitCleanup> googleFitCleanupProvider,
      Provider<CleanUserPlanDefinitions> syncTriggerProvider,
      Provider<CleanUserActivityDefinitions> clubActivitySyncProvider,
      Provider<CleanClubs> userSyncProvider,
      Provider<CleanBanners> goalSyncProvider,
      Provider<CleanClubPlanDefinitions> logSyncProvider,
      Provider<CleanGroups> logoutSyncProvider,
      Provider<CleanClubActivityDefinitions> settingSyncProvider,
      Provider<CleanCustomHomeScreenSettings> defaultSyncProvider,
      Provider<CleanNavigationItems> preloadSyncProvider,
      Provider<CleanCache> sportSyncProvider,
      Provider<CleanSocialUpdates> cleanupSyncProvider,
      Provider<CleanChallenges> devSyncProvider,
      Provider<CleanAllActivityDefinitions> neoHealthSyncProvider,
      Provider<CleanBodymetrics> googleFitSyncProvider,
      Provider<CleanPlanDefinitions> cleanupSyncTaskProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert profileSyncProvider != null;
    this.profileSyncProvider = profileSyncProvider;
    assert accountSyncProvider != null;
    this.accountSyncProvider = accountSyncProvider;
    assert activitySyncProvider != null;
    this.activitySyncProvider = activitySyncProvider;
    assert planSyncProvider != null;
    this.planSyncProvider = planSyncProvider;
    assert googleFitCleanupProvider != null;
    this.googleFitCleanupProvider = googleFitCleanupProvider;
    assert syncTriggerProvider != null;
    this.syncTriggerProvider = syncTriggerProvider;
    assert clubActivitySyncProvider != null;
    this.clubActivitySyncProvider = clubActivitySyncProvider;
    assert userSyncProvider != null;
    this.userSyncProvider = userSyncProvider;
    assert goalSyncProvider != null;
    this.goalSyncProvider = goalSyncProvider;
    assert logSyncProvider != null;
    this.logSyncProvider = logSyncProvider;
    assert logoutSyncProvider != null;
    this.logoutSyncProvider = logoutSyncProvider;
    assert settingSyncProvider != null;
    this.settingSyncProvider = settingSyncProvider;
    assert defaultSyncProvider != null;
    this.defaultSyncProvider = defaultSyncProvider;
    assert preloadSyncProvider != null;
    this.preloadSyncProvider = preloadSyncProvider;
    assert sportSyncProvider != null;
    this.sportSyncProvider = sportSyncProvider;
    assert cleanupSyncProvider != null;
    this.cleanupSyncProvider = cleanupSyncProvider;
    assert devSyncProvider != null;
    this.devSyncProvider = devSyncProvider;
    assert neoHealthSyncProvider != null;
    this.neoHealthSyncProvider = neoHealthSyncProvider;
    assert googleFitSyncProvider != null;
    this.googleFitSyncProvider = googleFitSyncProvider;
    assert cleanupSyncTaskProvider != null;
    this.cleanupSyncTaskProvider = cleanupSyncTaskProvider;
  }

  /**
   * Every field gets its own get() call. If a provider returns a new object per call, each
   * injected SyncAllUseCase holds its own task instances.
   */
  @Override
  public void injectMembers(SyncAllUseCase instance) {
    // A null instance is rejected before any of the twenty fields is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No assignment reads another field, so the order of these lines has no effect on the result.
    instance.profileSync = profileSyncProvider.get();
    instance.accountSync = accountSyncProvider.get();
    instance.activitySync = activitySyncProvider.get();
    instance.planSync = planSyncProvider.get();
    instance.googleFitCleanup = googleFitCleanupProvider.get();
    instance.syncTrigger = syncTriggerProvider.get();
    instance.clubActivitySync = clubActivitySyncProvider.get();
    instance.userSync = userSyncProvider.get();
    instance.goalSync = goalSyncProvider.get();
    instance.logSync = logSyncProvider.get();
    instance.logoutSync = logoutSyncProvider.get();
    instance.settingSync = settingSyncProvider.get();
    instance.defaultSync = defaultSyncProvider.get();
    instance.preloadSync = preloadSyncProvider.get();
    instance.sportSync = sportSyncProvider.get();
    instance.cleanupSync = cleanupSyncProvider.get();
    instance.devSync = devSyncProvider.get();
    instance.neoHealthSync = neoHealthSyncProvider.get();
    instance.googleFitSync = googleFitSyncProvider.get();
    instance.cleanupSyncTask = cleanupSyncTaskProvider.get();
  }

  /**
   * Adding or removing a clean task means touching five places in step. These are the field in
   * SyncAllUseCase, the provider field, the constructor parameter and assignment, this factory,
   * and the line in injectMembers.
   */
  public static MembersInjector<SyncAllUseCase> create(
      Provider<CleanUserSync> profileSyncProvider,
      Provider<CleanActivitiesSync> accountSyncProvider,
      Provider<CleanBodymetricsSync> activitySyncProvider,
      Provider<CleanNeoHealthConnections> planSyncProvider,
      Provider<GoogleFitCleanup> googleFitCleanupProvider,
      Provider<CleanUserPlanDefinitions> syncTriggerProvider,
      Provider<CleanUserActivityDefinitions> clubActivitySyncProvider,
      Provider<CleanClubs> userSyncProvider,
      Provider<CleanBanners> goalSyncProvider,
      Provider<CleanClubPlanDefinitions> logSyncProvider,
      Provider<CleanGroups> logoutSyncProvider,
      Provider<CleanClubActivityDefinitions> settingSyncProvider,
      Provider<CleanCustomHomeScreenSettings> defaultSyncProvider,
      Provider<CleanNavigationItems> preloadSyncProvider,
      Provider<CleanCache> sportSyncProvider,
      Provider<CleanSocialUpdates> cleanupSyncProvider,
      Provider<CleanChallenges> devSyncProvider,
      Provider<CleanAllActivityDefinitions> neoHealthSyncProvider,
      Provider<CleanBodymetrics> googleFitSyncProvider,
      Provider<CleanPlanDefinitions> cleanupSyncTaskProvider) {
    // Arguments are passed in the constructor's parameter order. The distinct Provider types make
    // a mismatch fail to compile.
    return new SyncAllInjector(profileSyncProvider, accountSyncProvider, activitySyncProvider, planSyncProvider, googleFitCleanupProvider, syncTriggerProvider, clubActivitySyncProvider, userSyncProvider, goalSyncProvider, logSyncProvider, logoutSyncProvider, settingSyncProvider, defaultSyncProvider, preloadSyncProvider, sportSyncProvider, cleanupSyncProvider, devSyncProvider, neoHealthSyncProvider, googleFitSyncProvider, cleanupSyncTaskProvider);
  }
}
