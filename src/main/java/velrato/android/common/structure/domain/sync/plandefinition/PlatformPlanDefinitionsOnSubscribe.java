/*
 * Downloads the platform plan definitions and hands the list to PlanDefinitionsSaver through
 * flatMap. Success goes to a SyncStampSubscriber tagged with the PLAN_DEFINITION sync type, and
 * errors go to ApiResultSubscriber; both wrap the caller's subscriber.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Downloads platform plan definitions and saves them to db.
 */
class PlatformPlanDefinitionsOnSubscribe implements rx.Observable.OnSubscribe<Long> {

    @Inject
    PlanDefinitionApi planDefinitionApi;

    @Inject
    PlanDefinitionsSaver planDefinitionsSaver;

    public PlatformPlanDefinitionsOnSubscribe() {
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(subscriber,
                "platform plan definitions downloaded",
                SyncTimestamps.SyncType.PLAN_DEFINITION);
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        // The fetch and save run only when call is invoked, once per subscription.
        planDefinitionApi.fetchPlanDefinitions().flatMap(planDefinitionsSaver)
                .subscribe(syncStampSubscriber, apiResultSubscriber);
    }
}
