/*
 * Wraps each clean task in a CleanObservable and runs each list through one TotalCleanOnSubscribe.
 * cleanAll combines the full-sync and definition lists and afterwards resets sync state and
 * several preferences. cleanUserData runs a smaller list with no resets, and markDefinitionsSynced
 * only stamps the definition sync types. The tasks come from fields that SyncAllInjector fills, so
 * cleanAll and cleanUserData need injection done first, while markDefinitionsSynced reads no
 * field.
 */
package velrato.android.virtuagym.structure.domain.sync;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;
import velrato.android.common.structure.domain.clean.CleanObservable;
import velrato.android.common.structure.domain.clean.TotalCleanOnSubscribe;
import velrato.android.common.structure.domain.clean.task.bodymetric.CleanBodymetrics;
import velrato.android.common.structure.domain.clean.task.generic.CleanCache;
import velrato.android.common.structure.domain.clean.task.generic.CleanClubs;
import velrato.android.common.structure.domain.cleaning.CleanActivitiesSync;
import velrato.android.common.structure.domain.cleaning.CleanBodymetricsSync;
import velrato.android.common.structure.domain.cleaning.CleanUserSync;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Runs the clean tasks that wipe locally stored data and resets the related sync state and preferences.
 */
public class SyncAllUseCase implements ApplicationCleaner {

    /**
     * Each field is read when a list is built, not at construction. One task object may be wrapped
     * by several CleanObservable instances across lists.
     */
    @Inject CleanUserSync cleanUserSync;
    @Inject CleanActivitiesSync cleanActivitiesSync;
    @Inject CleanBodymetricsSync cleanBodymetricsSync;
    @Inject CleanNeoHealthConnections cleanNeoHealthConnections;
    @Inject GoogleFitCleanup googleFitCleanup;
    @Inject CleanUserPlanDefinitions cleanUserPlanDefinitions;
    @Inject CleanUserActivityDefinitions cleanUserActivityDefinitions;
    @Inject CleanClubs cleanClubs;
    @Inject CleanBanners cleanBanners;
    @Inject CleanClubPlanDefinitions cleanClubPlanDefinitions;
    @Inject CleanGroups cleanGroups;
    @Inject CleanClubActivityDefinitions cleanClubActivityDefinitions;
    @Inject CleanCustomHomeScreenSettings cleanCustomHomeScreenSettings;
    @Inject CleanNavigationItems cleanNavigationItems;
    @Inject CleanCache cleanCache;
    @Inject CleanSocialUpdates cleanSocialUpdates;
    @Inject CleanChallenges cleanChallenges;
    @Inject CleanAllActivityDefinitions cleanAllActivityDefinitions;
    @Inject CleanBodymetrics cleanBodymetrics;
    @Inject CleanPlanDefinitions cleanPlanDefinitions;

    @Inject
    public SyncAllUseCase() {

    }

    /**
     * Runs the full-sync tasks and then the definition tasks as one list inside a single
     * TotalCleanOnSubscribe.
     */
    @Override
    public Observable<Number> cleanAll() {
        // The list holds 22 entries: 17 full-sync tasks followed by 5 definition tasks, with
        // cleanClubPlanDefinitions and cleanNavigationItems each present twice.
        List<CleanObservable> taskGroups = new ArrayList<>();
        taskGroups.addAll(collectFullSyncTasks());
        taskGroups.addAll(collectDefinitionTasks());

        // map passes each value through unchanged but first applies the resets below. They
        // therefore run once per value the clean observable emits, and if it emits nothing or
        // fails before emitting, no reset happens.
        return createSyncObservable(taskGroups)
                .map(new Func1<Number, Number>() {
                    @Override
                    public Number call(Number number) {
                        // Stamps the general SYNC type here. The per-definition types are stamped
                        // only by markDefinitionsSynced.
                        SyncTimestamps.markSynced(SyncTimestamps.SyncType.SYNC);
                        // Sets the stored auth type to authtype.none, sets the acount_error flag
                        // and the act-as-user flag to false, sets the preload timestamp to 0, and
                        // overwrites latest_api_error.
                        BaseApplication.prefs.setString("profile.authtype", "authtype.none");
                        BaseApplication.prefs.setBoolean("acount_error", false);
                        BaseApplication.prefs.setString("latest_api_error", "");
                        BaseApplication.prefs.setLong("preload_timestamp", 0);
                        BaseApplication.prefs.setBoolean("dev.act_as_user", false);

                        return number;
                    }
                });
    }

    @Override
    public Observable<Number> markDefinitionsSynced() {
        // All seven timestamps are written each time a subscriber subscribes, not when this method
        // is called.
        return Observable.create(new Observable.OnSubscribe<Number>() {
            @Override
            public void call(Subscriber<? super Number> subscriber) {
                SyncTimestamps.markSynced(SyncTimestamps.SyncType.BODYMETRIC_DEFINITION);
                SyncTimestamps.markSynced(SyncTimestamps.SyncType.ACTIVITY_DEFINITION);
                SyncTimestamps.markSynced(SyncTimestamps.SyncType.ACTIVITY_DEFINITION_MINE);
                SyncTimestamps.markSynced(SyncTimestamps.SyncType.PLAN_DEFINITION);
                SyncTimestamps.markSynced(SyncTimestamps.SyncType.PLAN_DEFINITION_CLUB);
                SyncTimestamps.markSynced(SyncTimestamps.SyncType.CLUB_APP_SETTINGS);
                SyncTimestamps.markSynced(SyncTimestamps.SyncType.ACTIVITY_DEFINITION_CLUB);

                // Emits a single Integer 0 as the Number. Only static calls are made, so this
                // works before injection.
                subscriber.onNext(0);
            }
        });
    }

    /**
     * Runs only the four tasks from collectUserDataTasks. Sync timestamps and preferences are left
     * untouched, unlike cleanAll.
     */
    @Override
    public Observable<Number> cleanUserData() {
        List<CleanObservable> taskGroups = new ArrayList<>();
        taskGroups.addAll(collectUserDataTasks());

        // Returns the clean observable directly, so nothing is mapped over its values.
        return createSyncObservable(taskGroups);
    }

    /**
     * Each call builds a new TotalCleanOnSubscribe for the given list, and Observable.create runs
     * it only when something subscribes.
     */
    private Observable<Number> createSyncObservable(List<CleanObservable> observables) {
        return Observable.create(new TotalCleanOnSubscribe(observables));
    }

    /**
     * List order is the order handed to TotalCleanOnSubscribe: core tasks, then club tasks,
     * then social updates and challenges.
     */
    private List<CleanObservable> collectFullSyncTasks() {
        // Example: 7 core tasks plus 8 club tasks plus the 2 appended below gives 17 entries.
        List<CleanObservable> tasks = new ArrayList<>();
        tasks.addAll(collectCoreSyncTasks());
        tasks.addAll(collectClubTasks());
        // Social updates and challenges come after all club tasks, in that order.
        tasks.add(new CleanObservable(cleanSocialUpdates));
        tasks.add(new CleanObservable(cleanChallenges));

        return tasks;
    }

    private List<CleanObservable> collectCoreSyncTasks() {
        List<CleanObservable> tasks = new ArrayList<>();

        // Seven entries, with user sync first and the GoogleFitCleanup task last.
        tasks.add(new CleanObservable(cleanUserSync));
        tasks.add(new CleanObservable(cleanActivitiesSync));
        tasks.add(new CleanObservable(cleanBodymetricsSync));
        tasks.add(new CleanObservable(cleanNeoHealthConnections));
        tasks.add(new CleanObservable(cleanUserPlanDefinitions));
        tasks.add(new CleanObservable(cleanUserActivityDefinitions));
        tasks.add(new CleanObservable(googleFitCleanup));

        return tasks;
    }

    private List<CleanObservable> collectClubTasks() {
        List<CleanObservable> tasks = new ArrayList<>();

        // Eight entries. cleanClubPlanDefinitions and cleanNavigationItems here are the same
        // objects that collectDefinitionTasks wraps again.
        tasks.add(new CleanObservable(cleanClubs));
        tasks.add(new CleanObservable(cleanCache));
        tasks.add(new CleanObservable(cleanBanners));
        tasks.add(new CleanObservable(cleanNavigationItems));
        tasks.add(new CleanObservable(cleanCustomHomeScreenSettings));
        tasks.add(new CleanObservable(cleanClubPlanDefinitions));
        tasks.add(new CleanObservable(cleanGroups));
        tasks.add(new CleanObservable(cleanClubActivityDefinitions));

        return tasks;
    }

    /**
     * All activity definitions, bodymetrics and plan definitions. It also includes club plan
     * definitions and navigation items, which collectClubTasks lists as well.
     */
    private List<CleanObservable> collectDefinitionTasks() {
        List<CleanObservable> taskGroups = new ArrayList<>();
        // Five entries. cleanBodymetrics here is a separate field from cleanBodymetricsSync in the
        // core list.
        taskGroups.add(new CleanObservable(cleanAllActivityDefinitions));
        taskGroups.add(new CleanObservable(cleanBodymetrics));
        taskGroups.add(new CleanObservable(cleanPlanDefinitions));
        taskGroups.add(new CleanObservable(cleanClubPlanDefinitions));
        taskGroups.add(new CleanObservable(cleanNavigationItems));

        return taskGroups;
    }

    private List<CleanObservable> collectUserDataTasks() {
        List<CleanObservable> taskGroups = new ArrayList<>();
        // Every task object here also appears in cleanAll's lists, so cleanUserData repeats part
        // of cleanAll's work and adds none of its own.
        taskGroups.add(new CleanObservable(cleanActivitiesSync));
        taskGroups.add(new CleanObservable(cleanPlanDefinitions));
        taskGroups.add(new CleanObservable(cleanClubPlanDefinitions));
        taskGroups.add(new CleanObservable(cleanUserPlanDefinitions));

        return taskGroups;
    }
}
