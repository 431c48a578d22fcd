package velrato.android.common.structure.domain.sync.plandefinition;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.sync.task.SyncTask;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Combines the platform plan definition sync and the plan definition sync into one sync task,
 * both subscribed on the io scheduler.
 */
public class PlanDefinitionSyncTask extends SyncTask {

    @Inject
    PlatformPlanDefinitionsOnSubscribe platformPlanDefinitionsSync;

    @Inject
    PlanDefinitionSync syncTask;

    public PlanDefinitionSyncTask() {
    }

    /**
     * The returned observable does nothing until subscribed; the same two injected OnSubscribe
     * instances are reused on every subscription.
     */
    @Override
    public Observable<Long> runSync() {
        AppLogger.logDebug("Run plan definition sync task");

        Observable<Long> syncObservable = Observable.create(new PlanDefinitionSyncOnSubscribe());

        return syncObservable;
    }

    private class PlanDefinitionSyncOnSubscribe implements Observable.OnSubscribe<Long> {
        @Override
        public void call(Subscriber<? super Long> subscriber) {
            // The results of both syncs are not combined, only their completion matters
            Action2<Long, Long> noOp = Actions.empty();

            // Actions.toFunc makes the combiner return null, so the combined value is null. Both
            // wrappers share the downstream subscriber, and Schedulers.io() is passed to both
            // scheduler calls.
            Observable.zip(Observable.create(platformPlanDefinitionsSync), Observable.create(syncTask), Actions.toFunc(noOp)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(
                    new TimedSubscriber(subscriber, "plan definition sync task finished"),
                    new ApiResultSubscriber(subscriber)
            );
        }
    }

}
