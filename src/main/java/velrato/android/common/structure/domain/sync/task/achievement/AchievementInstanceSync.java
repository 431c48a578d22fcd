/*
 * Does for achievement instances what the definition sync does for definitions: call() loads the
 * instance list through instanceApi and saves each list unchanged with instanceStore.saveAll.
 * saveAll's values go to a SyncStampSubscriber tagged ACHIEVEMENT_INSTANCE, and errors are routed
 * to an ApiResultSubscriber.
 */
package velrato.android.common.structure.domain.sync.task.achievement;

import java.util.List;

import velrato.android.common.structure.domain.api.achievementinstance.list.AchievementInstanceListLoader;
import velrato.android.common.structure.domain.db.achievementinstance.AchievementInstanceStore;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstance;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class AchievementInstanceSync implements Observable.OnSubscribe<Long> {

    AchievementInstanceListLoader instanceApi;
    AchievementInstanceStore instanceStore;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(subscriber, "achievement instances downloaded", SyncTimestamps.SyncType.ACHIEVEMENT_INSTANCE);
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        // instanceApi is read as soon as call() runs, so it must be injected before subscription;
        // instanceStore is read only when a list arrives.
        instanceApi.load()
                .flatMap(new InstanceSaver())
                .subscribe(syncStampSubscriber, (Action1) apiResultSubscriber);
    }

    class InstanceSaver implements Func1<List<AchievementInstance>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<AchievementInstance> apiConnectedInstances) {
            // The list is passed whole, including an empty one, to saveAll.
            return instanceStore.saveAll(apiConnectedInstances);
        }
    }
}
