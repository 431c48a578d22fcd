/*
 * Combines three injected plan-definition tasks into one Observable with merge and reports the
 * outcome to the caller's subscriber. Values from the tasks are dropped by Actions.empty(). Errors
 * go to ApiResultSubscriber, and completion goes to a SyncStampSubscriber that records the
 * PLAN_DEFINITION_MINE sync type. PlanDefinitionSyncMembersInjector must fill the three task
 * fields before call() runs.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

class PlanDefinitionSync implements Observable.OnSubscribe<Long> {

    DeletedPlanDefinitionsOnSubscribe planDefinitionTask;
    UnsyncedPlanDefinitionsSync unsyncedPlanDefinitionsTask;
    UserPlanDefinitionsOnSubscribe userPlanDefinitionsTask;

    public PlanDefinitionSync() {
    }

    @Override
    public void call(final Subscriber<? super Long> pSubscriber) {
        // Merge completes only after all three tasks complete, so the sync stamp is written only
        // when every task has finished. The first error from any task ends the merged stream and
        // goes to ApiResultSubscriber instead.
        Observable.merge(Observable.create(planDefinitionTask), Observable.create(unsyncedPlanDefinitionsTask), Observable.create(userPlanDefinitionsTask))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(Actions.empty(), new ApiResultSubscriber(pSubscriber), new SyncStampSubscriber(pSubscriber, "user plan definitions synced", SyncTimestamps.SyncType.PLAN_DEFINITION_MINE));
    }
}
