/*
 * Fills the twenty injected clean-task fields of a SyncAllUseCase. Each provider arrives through
 * the constructor or the static create method and is kept in a final field. Each is asked once per
 * injectMembers call, and its result goes into the SyncAllUseCase field of the same name.
 * SyncAllUseCase extends no class, so no parent injector runs here. The order in which
 * SyncAllUseCase's task lists place these tasks is set there, not by the order of assignments in
 * this class.
 */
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

public final class SyncAllInjector implements MembersInjector<SyncAllUseCase> {
  /**
   * Its task joins only the core list, so cleanAll runs it and cleanUserData does not.
   */
  private final Provider<CleanUserSync> cleanUserSyncProvider;

  /**
   * Its task is used twice: in the core list for cleanAll, and first in the user-data list for
   * cleanUserData.
   */
  private final Provider<CleanActivitiesSync> cleanActivitiesSyncProvider;

  /**
   * Its task appears only in the core list, third after the user and activity sync tasks.
   */
  private final Provider<CleanBodymetricsSync> cleanBodymetricsSyncProvider;

  /**
   * Its task is the fourth core entry and runs only as part of cleanAll.
   */
  private final Provider<CleanNeoHealthConnections> cleanNeoHealthConnectionsProvider;

  /**
   * Its task, a GoogleFitCleanup, is the last core entry. CleanupProvider is a Factory of this
   * type that makes a new instance on each get.
   */
  private final Provider<GoogleFitCleanup> googleFitCleanupProvider;

  /**
   * Its task sits in the core list and last in the user-data list, so both cleanAll and
   * cleanUserData run it.
   */
  private final Provider<CleanUserPlanDefinitions> cleanUserPlanDefinitionsProvider;

  /**
   * Its task is a core entry only, placed just before the GoogleFitCleanup task.
   */
  private final Provider<CleanUserActivityDefinitions> cleanUserActivityDefinitionsProvider;

  /**
   * Its task opens the club list, which follows the core list in cleanAll.
   */
  private final Provider<CleanClubs> cleanClubsProvider;

  /**
   * Its task is the third club entry, after the clubs and cache tasks.
   */
  private final Provider<CleanBanners> cleanBannersProvider;

  /**
   * Its single task object is wrapped three times, in the club, definition and user-data lists, so
   * one cleanAll run wraps it twice.
   */
  private final Provider<CleanClubPlanDefinitions> cleanClubPlanDefinitionsProvider;

  /**
   * Its task is the seventh of eight club entries.
   */
  private final Provider<CleanGroups> cleanGroupsProvider;

  /**
   * Its task closes the club list and runs only during cleanAll.
   */
  private final Provider<CleanClubActivityDefinitions> cleanClubActivityDefinitionsProvider;

  /**
   * Its task is the fifth club entry, after the navigation items task.
   */
  private final Provider<CleanCustomHomeScreenSettings> cleanCustomHomeScreenSettingsProvider;

  /**
   * Its task is in the club list and again in the definition list, so one cleanAll run wraps it
   * twice.
   */
  private final Provider<CleanNavigationItems> cleanNavigationItemsProvider;

  /**
   * Its task is the second club entry, right after the clubs task.
   */
  private final Provider<CleanCache> cleanCacheProvider;

  /**
   * Its task follows the club list in the full-sync list, ahead of the challenges task.
   */
  private final Provider<CleanSocialUpdates> cleanSocialUpdatesProvider;

  /**
   * Its task ends the full-sync list, before the definition tasks that cleanAll appends.
   */
  private final Provider<CleanChallenges> cleanChallengesProvider;

  /**
   * Its task opens the definition list that cleanAll appends after the full-sync tasks.
   */
  private final Provider<CleanAllActivityDefinitions> cleanAllActivityDefinitionsProvider;

  /**
   * Its task is the second definition entry. It is a different field from cleanBodymetricsSync,
   * which sits in the core list.
   */
  private final Provider<CleanBodymetrics> cleanBodymetricsProvider;

  /**
   * Its task is in the definition list and second in the user-data list.
   */
  private final Provider<CleanPlanDefinitions> cleanPlanDefinitionsProvider;

  public SyncAllInjector(Provider<CleanUserSync> cleanUserSyncProvider,
      Provider<CleanActivitiesSync> cleanActivitiesSyncProvider,
      Provider<CleanBodymetricsSync> cleanBodymetricsSyncProvider,
      Provider<CleanNeoHealthConnections> cleanNeoHealthConnectionsProvider,
      Provider<GoogleFitCleanup> googleFitCleanupProvider,
      Provider<CleanUserPlanDefinitions> cleanUserPlanDefinitionsProvider,
      Provider<CleanUserActivityDefinitions> cleanUserActivityDefinitionsProvider,
      Provider<CleanClubs> cleanClubsProvider,
      Provider<CleanBanners> cleanBannersProvider,
      Provider<CleanClubPlanDefinitions> cleanClubPlanDefinitionsProvider,
      Provider<CleanGroups> cleanGroupsProvider,
      Provider<CleanClubActivityDefinitions> cleanClubActivityDefinitionsProvider,
      Provider<CleanCustomHomeScreenSettings> cleanCustomHomeScreenSettingsProvider,
      Provider<CleanNavigationItems> cleanNavigationItemsProvider,
      Provider<CleanCache> cleanCacheProvider,
      Provider<CleanSocialUpdates> cleanSocialUpdatesProvider,
      Provider<CleanChallenges> cleanChallengesProvider,
      Provider<CleanAllActivityDefinitions> cleanAllActivityDefinitionsProvider,
      Provider<CleanBodymetrics> cleanBodymetricsProvider,
      Provider<CleanPlanDefinitions> cleanPlanDefinitionsProvider) {
    // The asserts run only when assertions are enabled. Without them, a null provider is stored
    // and the NullPointerException comes from its get inside injectMembers. Each parameter has its
    // own Provider type, so swapping two arguments fails to compile.
    assert cleanUserSyncProvider != null;
    this.cleanUserSyncProvider = cleanUserSyncProvider;
    assert cleanActivitiesSyncProvider != null;
    this.cleanActivitiesSyncProvider = cleanActivitiesSyncProvider;
    assert cleanBodymetricsSyncProvider != null;
    this.cleanBodymetricsSyncProvider = cleanBodymetricsSyncProvider;
    assert cleanNeoHealthConnectionsProvider != null;
    this.cleanNeoHealthConnectionsProvider = cleanNeoHealthConnectionsProvider;
    assert googleFitCleanupProvider != null;
    this.googleFitCleanupProvider = googleFitCleanupProvider;
    assert cleanUserPlanDefinitionsProvider != null;
    this.cleanUserPlanDefinitionsProvider = cleanUserPlanDefinitionsProvider;
    assert cleanUserActivityDefinitionsProvider != null;
    this.cleanUserActivityDefinitionsProvider = cleanUserActivityDefinitionsProvider;
    assert cleanClubsProvider != null;
    this.cleanClubsProvider = cleanClubsProvider;
    assert cleanBannersProvider != null;
    this.cleanBannersProvider = cleanBannersProvider;
    assert cleanClubPlanDefinitionsProvider != null;
    this.cleanClubPlanDefinitionsProvider = cleanClubPlanDefinitionsProvider;
    assert cleanGroupsProvider != null;
    this.cleanGroupsProvider = cleanGroupsProvider;
    assert cleanClubActivityDefinitionsProvider != null;
    this.cleanClubActivityDefinitionsProvider = cleanClubActivityDefinitionsProvider;
    assert cleanCustomHomeScreenSettingsProvider != null;
    this.cleanCustomHomeScreenSettingsProvider = cleanCustomHomeScreenSettingsProvider;
    assert cleanNavigationItemsProvider != null;
    this.cleanNavigationItemsProvider = cleanNavigationItemsProvider;
    assert cleanCacheProvider != null;
    this.cleanCacheProvider = cleanCacheProvider;
    assert cleanSocialUpdatesProvider != null;
    this.cleanSocialUpdatesProvider = cleanSocialUpdatesProvider;
    assert cleanChallengesProvider != null;
    this.cleanChallengesProvider = cleanChallengesProvider;
    assert cleanAllActivityDefinitionsProvider != null;
    this.cleanAllActivityDefinitionsProvider = cleanAllActivityDefinitionsProvider;
    assert cleanBodymetricsProvider != null;
    this.cleanBodymetricsProvider = cleanBodymetricsProvider;
    assert cleanPlanDefinitionsProvider != null;
    this.cleanPlanDefinitionsProvider = cleanPlanDefinitionsProvider;
  }

  @Override
  public void injectMembers(SyncAllUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider's get throws, the fields before it hold
    // new values and the later ones keep their previous values; for example, a failure at
    // googleFitCleanupProvider leaves cleanUserPlanDefinitions and everything after it untouched.
    instance.cleanUserSync = cleanUserSyncProvider.get();
    instance.cleanActivitiesSync = cleanActivitiesSyncProvider.get();
    instance.cleanBodymetricsSync = cleanBodymetricsSyncProvider.get();
    instance.cleanNeoHealthConnections = cleanNeoHealthConnectionsProvider.get();
    instance.googleFitCleanup = googleFitCleanupProvider.get();
    instance.cleanUserPlanDefinitions = cleanUserPlanDefinitionsProvider.get();
    instance.cleanUserActivityDefinitions = cleanUserActivityDefinitionsProvider.get();
    instance.cleanClubs = cleanClubsProvider.get();
    instance.cleanBanners = cleanBannersProvider.get();
    instance.cleanClubPlanDefinitions = cleanClubPlanDefinitionsProvider.get();
    instance.cleanGroups = cleanGroupsProvider.get();
    instance.cleanClubActivityDefinitions = cleanClubActivityDefinitionsProvider.get();
    instance.cleanCustomHomeScreenSettings = cleanCustomHomeScreenSettingsProvider.get();
    instance.cleanNavigationItems = cleanNavigationItemsProvider.get();
    instance.cleanCache = cleanCacheProvider.get();
    instance.cleanSocialUpdates = cleanSocialUpdatesProvider.get();
    instance.cleanChallenges = cleanChallengesProvider.get();
    instance.cleanAllActivityDefinitions = cleanAllActivityDefinitionsProvider.get();
    instance.cleanBodymetrics = cleanBodymetricsProvider.get();
    instance.cleanPlanDefinitions = cleanPlanDefinitionsProvider.get();
  }

  public static MembersInjector<SyncAllUseCase> create(
      Provider<CleanUserSync> cleanUserSyncProvider,
      Provider<CleanActivitiesSync> cleanActivitiesSyncProvider,
      Provider<CleanBodymetricsSync> cleanBodymetricsSyncProvider,
      Provider<CleanNeoHealthConnections> cleanNeoHealthConnectionsProvider,
      Provider<GoogleFitCleanup> googleFitCleanupProvider,
      Provider<CleanUserPlanDefinitions> cleanUserPlanDefinitionsProvider,
      Provider<CleanUserActivityDefinitions> cleanUserActivityDefinitionsProvider,
      Provider<CleanClubs> cleanClubsProvider,
      Provider<CleanBanners> cleanBannersProvider,
      Provider<CleanClubPlanDefinitions> cleanClubPlanDefinitionsProvider,
      Provider<CleanGroups> cleanGroupsProvider,
      Provider<CleanClubActivityDefinitions> cleanClubActivityDefinitionsProvider,
      Provider<CleanCustomHomeScreenSettings> cleanCustomHomeScreenSettingsProvider,
      Provider<CleanNavigationItems> cleanNavigationItemsProvider,
      Provider<CleanCache> cleanCacheProvider,
      Provider<CleanSocialUpdates> cleanSocialUpdatesProvider,
      Provider<CleanChallenges> cleanChallengesProvider,
      Provider<CleanAllActivityDefinitions> cleanAllActivityDefinitionsProvider,
      Provider<CleanBodymetrics> cleanBodymetricsProvider,
      Provider<CleanPlanDefinitions> cleanPlanDefinitionsProvider) {
    // create is a static route to the same constructor, with the parameters in the same order.
    return new SyncAllInjector(cleanUserSyncProvider, cleanActivitiesSyncProvider, cleanBodymetricsSyncProvider, cleanNeoHealthConnectionsProvider, googleFitCleanupProvider, cleanUserPlanDefinitionsProvider, cleanUserActivityDefinitionsProvider, cleanClubsProvider, cleanBannersProvider, cleanClubPlanDefinitionsProvider, cleanGroupsProvider, cleanClubActivityDefinitionsProvider, cleanCustomHomeScreenSettingsProvider, cleanNavigationItemsProvider, cleanCacheProvider, cleanSocialUpdatesProvider, cleanChallengesProvider, cleanAllActivityDefinitionsProvider, cleanBodymetricsProvider, cleanPlanDefinitionsProvider);
  }
}
