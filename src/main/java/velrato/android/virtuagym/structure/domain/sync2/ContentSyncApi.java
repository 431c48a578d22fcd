package velrato.android.virtuagym.structure.domain.sync2;

import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.domain.sync.SyncApi;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementSyncTask;
import velrato.android.common.structure.domain.sync.activities.injection.ActivitySyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloadSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric2.BodyMetricDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.club.ClubSyncTask;
import velrato.android.common.structure.domain.sync.payment.PaymentSyncTask;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.user.UserSync;

import java.util.ArrayList;
import java.util.List;

import rx.b.f;
import rx.e_2;
import rx.schedulers.Schedulers;

/**
 * Groups sync tasks into named sets. Every public sync first runs the payment, user and club
 * chain, then its set. The fields stay null until ContentSyncApi_MembersInjector has filled them.
 */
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
    public e_2<Number> syncAll() {
        // allSyncs() builds its list as soon as syncAll() is called. videoDownloadSync is passed
        // only here, after the list step, so no other set includes video download.
        return createSyncChain()
                .a(new ListSizeMapper(this.allSyncs())).a(videoDownloadSync);
    }

    @Override
    public e_2<Number> syncClubAndActivities() {
        return createSyncChain()
                .a(new ListSizeMapper(this.clubAndActivitySyncs()));
    }

    @Override
    public e_2<Number> syncStandard() {
        return createSyncChain()
                .a(new ListSizeMapper(this.standardSyncs()));
    }

    @Override
    public e_2<Number> syncCore() {
        return createSyncChain()
                .a(new ListSizeMapper(this.coreSyncs()));
    }

    @Override
    public e_2<Long> syncChain() {
        return createSyncChain();
    }

    @Override
    public e_2<Number> syncActivities() {
        return createSyncChain()
                .a(new ListSizeMapper(this.activitySyncs()));
    }

    @Override
    public e_2<Number> syncPlans() {
        return createSyncChain()
                .a(new ListSizeMapper(this.planSyncs()));
    }

    @Override
    public e_2<Number> getSyncCount() {
        // The 0 is fixed; no sync set is looked at here.
        return e_2.a(0);
    }

    @Override
    public e_2<Long> syncAchievements() {
        // Achievements follow the payment, user and club chain, and the incoming Long is ignored.
        return createSyncChain().a(new f<Long, e_2<Long>>() {
            @Override
            public e_2<Long> a(Long aLong) {
                return achievementSync.syncAchievements();
            }
        });
    }

    // Payment, user and club are synced one after another on the io scheduler before anything else
    private e_2<Long> createSyncChain() {
        return e_2.a(0)
                .b(Schedulers.io())
                .a(Schedulers.io())
                .a(new f<Integer, e_2<Long>>() {
                    @Override
                    public e_2<Long> a(Integer count) {
                        // The incoming count is never used, so each step only matters for its
                        // place in the order, not for its value.
                        return paymentSync.runSync();
                    }
                })
                .a(new f<Long, e_2<Long>>() {
                    @Override
                    public e_2<Long> a(Long count) {
                        return userSync.sync();
                    }
                })
                .a(new f<Long, e_2<Long>>() {
                    @Override
                    public e_2<Long> a(Long count) {
                        return clubSync.run();
                    }
                });
    }

    /**
     * This is defaultSyncs() plus achievements. Adding to the list touches no other set, because
     * defaultSyncs() returns a new list on every call.
     */
    private List<e_2<Long>> allSyncs() {
        List<e_2<Long>> rxSyncList = this.defaultSyncs();
        rxSyncList.add(achievementSync.syncAchievements());

        return rxSyncList;
    }

    /**
     * This currently holds the same set as defaultSyncs().
     */
    private List<e_2<Long>> standardSyncs() {
        List<e_2<Long>> rxSyncList = this.defaultSyncs();

        return rxSyncList;
    }

    /**
     * Plan definitions, activities and body metrics only. Activity and body metric definitions are
     * left out, unlike defaultSyncs().
     */
    private List<e_2<Long>> clubAndActivitySyncs() {
        List<e_2<Long>> rxSyncList = new ArrayList<>();
        rxSyncList.add(this.planDefinitionSync.runSync());
        rxSyncList.add(this.activitySync.syncActivities());
        rxSyncList.add(this.bodymetricSync.createSyncObservable());

        return rxSyncList;
    }

    private List<e_2<Long>> activitySyncs() {
        List<e_2<Long>> rxSyncList = new ArrayList<>();
        rxSyncList.add(this.activitySync.syncActivities());

        return rxSyncList;
    }

    /**
     * This currently holds the same set as defaultSyncs() and standardSyncs().
     */
    private List<e_2<Long>> coreSyncs() {
        List<e_2<Long>> rxSyncList = this.defaultSyncs();

        return rxSyncList;
    }

    private List<e_2<Long>> planSyncs() {
        List<e_2<Long>> rxSyncList = new ArrayList<>();
        rxSyncList.add(this.bodymetricSync.createSyncObservable());

        return rxSyncList;
    }

    /**
     * The sync methods are called while the list is built, which happens when the public method is
     * called and before the payment, user and club chain has run. Each call returns a new list, so
     * callers may add to it.
     */
    private List<e_2<Long>> defaultSyncs() {
        List<e_2<Long>> rxSyncList = new ArrayList<>();
        rxSyncList.add(this.activityDefinitionSync.sync());
        rxSyncList.add(this.activitySync.syncActivities());
        rxSyncList.add(this.planDefinitionSync.runSync());
        rxSyncList.add(this.bodymetricDefinitionSync.run());
        rxSyncList.add(this.bodymetricSync.createSyncObservable());

        return rxSyncList;
    }

    /**
     * Ignores its input and wraps the list it was given in a ListSizeObservable. The list is kept
     * by reference, not copied.
     */
    class ListSizeMapper implements f<Number, e_2<Number>> {

        private List<e_2<Long>> syncs;

        public ListSizeMapper(List<e_2<Long>> syncs) {
            this.syncs = syncs;
        }

        @Override
        public e_2<Number> a(Number init) {
            return e_2.a(new ListSizeObservable(syncs));
        }
    }
}
