/*
 * Runs the app's content syncs as RxJava chains. Every public sync first goes through a shared
 * prefix that syncs payment, user and club on the io scheduler. It then flat-maps into a chosen
 * list of sync observables wrapped in a ListSizeObservable. The private list builders pick which
 * syncs each entry point covers, and syncAll also passes the results through the video download
 * task. The sync tasks are held in fields that must be set before any entry point is called,
 * because they are used without null checks.
 */
package velrato.android.virtuagym.structure.domain.sync;

import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.domain.sync.SyncApi;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementSyncTask;
import velrato.android.common.structure.domain.sync.activities.injection.ActivitySyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloadSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric.BodyMetricDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.club.ClubSyncTask;
import velrato.android.common.structure.domain.sync.payment.PaymentSyncTask;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.user.UserSync;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContentSyncApi implements SyncApi {

    UserSync userSync;

    ClubSyncTask clubSync;

    ActivitySyncTask activitySync;

    ActivityDefinitionSyncTask activityDefinitionSync;

    VideoDownloadSyncTask videoDownloadSync;

    PlanDefinitionSyncTask planDefinitionSync;

    BodymetricSyncTask bodymetricSync;

    BodyMetricDefinitionSyncTask bodymetricDefinitionSync;

    AchievementSyncTask achievementSync;

    PaymentSyncTask paymentSync;

    @Override
    public Observable<Number> syncAll() {
        // The list given to ListSizeMapper is built when syncAll is called, not when the chain
        // reaches that step, so each task hands over its observable up front. videoDownloadSync is
        // then applied to each number the list stage emits.
        return createSyncChain()
                .flatMap(new ListSizeMapper(this.allSyncs())).flatMapSingle(videoDownloadSync);
    }

    @Override
    public Observable<Number> syncClubAndActivities() {
        return createSyncChain()
                .flatMap(new ListSizeMapper(this.clubAndActivitySyncs()));
    }

    @Override
    public Observable<Number> syncStandard() {
        return createSyncChain()
                .flatMap(new ListSizeMapper(this.standardSyncs()));
    }

    @Override
    public Observable<Number> syncCore() {
        return createSyncChain()
                .flatMap(new ListSizeMapper(this.coreSyncs()));
    }

    @Override
    public Observable<Long> syncChain() {
        // Emits whatever the club sync emits, with no content list after it.
        return createSyncChain();
    }

    @Override
    public Observable<Number> syncActivities() {
        return createSyncChain()
                .flatMap(new ListSizeMapper(this.activitySyncs()));
    }

    @Override
    public Observable<Number> syncBodymetrics() {
        return createSyncChain()
                .flatMap(new ListSizeMapper(this.bodymetricSyncs()));
    }

    @Override
    public Observable<Number> getSyncCount() {
        // Emits a single 0 without running any sync.
        return Observable.just(0);
    }

    @Override
    public Observable<Long> syncAchievements() {
        // The club sync's value is ignored, and only achievements are synced after the prefix;
        // syncAll adds this same achievement sync to its list.
        return createSyncChain().flatMap(new Func1<Long, Observable<Long>>() {
            @Override
            public Observable<Long> call(Long aLong) {
                return achievementSync.syncAchievements();
            }
        });
    }

    // Payment, user and club are synced one after another on the io scheduler before anything else
    private Observable<Long> createSyncChain() {
        // Each flatMap stage subscribes to the next task once per item the previous stage emits.
        // An error from any stage ends the chain, so the later tasks don't run.
        return Observable.just(0)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Integer, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Integer count) {
                        return paymentSync.runSync();
                    }
                })
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long count) {
                        return userSync.run();
                    }
                })
                .flatMap(new Func1<Long, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Long count) {
                        return clubSync.run();
                    }
                });
    }

    private List<Observable<Long>> allSyncs() {
        // defaultSyncs returns a fresh ArrayList, so appending here leaves the lists of other
        // entry points unchanged.
        List<Observable<Long>> rxSyncList = this.defaultSyncs();
        rxSyncList.add(achievementSync.syncAchievements());

        return rxSyncList;
    }

    private List<Observable<Long>> standardSyncs() {
        List<Observable<Long>> rxSyncList = this.defaultSyncs();

        return rxSyncList;
    }

    private List<Observable<Long>> clubAndActivitySyncs() {
        List<Observable<Long>> rxSyncList = new ArrayList<>();
        // Unlike defaultSyncs, this skips the activity and body metric definition syncs.
        rxSyncList.add(this.planDefinitionSync.runSync());
        rxSyncList.add(this.activitySync.syncActivities());
        rxSyncList.add(this.bodymetricSync.createSyncObservable());

        return rxSyncList;
    }

    private List<Observable<Long>> activitySyncs() {
        List<Observable<Long>> rxSyncList = new ArrayList<>();
        rxSyncList.add(this.activitySync.syncActivities());

        return rxSyncList;
    }

    private List<Observable<Long>> coreSyncs() {
        // Produces the same five syncs as standardSyncs.
        List<Observable<Long>> rxSyncList = this.defaultSyncs();

        return rxSyncList;
    }

    private List<Observable<Long>> bodymetricSyncs() {
        List<Observable<Long>> rxSyncList = new ArrayList<>();
        rxSyncList.add(this.bodymetricSync.createSyncObservable());

        return rxSyncList;
    }

    private List<Observable<Long>> defaultSyncs() {
        // Items are added in this order: activity definitions, activities, plan definitions, body
        // metric definitions, body metrics. The activity definition task's result is converted
        // with toObservable() to fit the list type.
        List<Observable<Long>> rxSyncList = new ArrayList<>();
        rxSyncList.add(this.activityDefinitionSync.sync().toObservable());
        rxSyncList.add(this.activitySync.syncActivities());
        rxSyncList.add(this.planDefinitionSync.runSync());
        rxSyncList.add(this.bodymetricDefinitionSync.run());
        rxSyncList.add(this.bodymetricSync.createSyncObservable());

        return rxSyncList;
    }

    /**
     * The incoming number is ignored. Every item the prefix emits builds a new ListSizeObservable
     * over the same list instance and the same observables.
     */
    class ListSizeMapper implements Func1<Number, Observable<Number>> {

        private List<Observable<Long>> syncs;

        public ListSizeMapper(List<Observable<Long>> syncs) {
            this.syncs = syncs;
        }

        @Override
        public Observable<Number> call(Number init) {
            return Observable.create(new ListSizeObservable(syncs));
        }
    }
}
