/*
 * Runs the achievement sync. syncAchievements() returns an Observable whose subscription merges
 * the definition and instance syncs and both subscribes and observes on the io scheduler. It
 * ignores each merged value, sends errors to an ApiResultSubscriber and signals completion through
 * a TimedSubscriber.
 */
package velrato.android.common.structure.domain.sync.task.achievement;

import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.sync.task.SyncTask;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class AchievementSyncTask extends SyncTask {

    SyncEventBus syncHelper;
    AchievementDefinitionSync achievementDefinitionSync;
    AchievementInstanceSync achievementInstanceSync;

    /**
     * Nothing runs until the returned Observable is subscribed, and each subscription starts both
     * syncs again.
     */
    public Observable<Long> syncAchievements() {
        return Observable.create(new AchievementSyncOnSubscribe());
    }

    private class AchievementSyncOnSubscribe implements Observable.OnSubscribe<Long> {

        @Override
        public void call(Subscriber<? super Long> subscriber) {
            Action1<Long> emptyAction = Actions.empty();
            ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);
            TimedSubscriber<Long> timedSubscriber = new TimedSubscriber<>(subscriber, "achievement sync task finished");

            // Completion fires only after both sources complete; an error from either ends the
            // merge and reaches apiResultSubscriber instead.
            Observable.merge(
                    Observable.create(achievementDefinitionSync),
                    Observable.create(achievementInstanceSync))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(emptyAction, (Action1) apiResultSubscriber, timedSubscriber);
        }
    }
}
