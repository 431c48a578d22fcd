/*
 * Fetches the user's own plan definitions and hands them to PlanDefinitionsSaver through flatMap.
 * Success goes to a TimedSubscriber and errors to ApiResultSubscriber, both wrapping the caller's
 * subscriber. Unlike the platform download, this path does not use a SyncStampSubscriber.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Syncs the user's saved plan definitions.
 */
class UserPlanDefinitionsOnSubscribe implements rx.Observable.OnSubscribe<Long> {

    @Inject
    PlanDefinitionApi planDefinitionApi;

    @Inject
    PlanDefinitionsSaver planDefinitionsSaver;

    public UserPlanDefinitionsOnSubscribe() {
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        TimedSubscriber timedSubscriber = new TimedSubscriber<>(subscriber, "user plan definitions downloaded");
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        planDefinitionApi.fetchMinePlanDefinitions().flatMap(planDefinitionsSaver)
                .subscribe(timedSubscriber, apiResultSubscriber);
    }
}
