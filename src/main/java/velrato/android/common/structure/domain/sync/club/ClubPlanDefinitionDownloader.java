package velrato.android.common.structure.domain.sync.club;

import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionsSaver;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

class ClubPlanDefinitionDownloader implements Observable.OnSubscribe<Long> {

    PlanDefinitionApi planDefinitionApi;

    PlanDefinitionsSaver planDefinitionSyncer;

    public ClubPlanDefinitionDownloader() {

    }

    /**
     * Fetches the club plan definitions and saves them through the plan definitions saver. Completion
     * is stamped as PLAN_DEFINITION_CLUB, and errors from the fetch or the save go to the error
     * callback.
     */
    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber resultSubscriber = new SyncStampSubscriber(subscriber, "club plan definitions sync task finished", SyncTimestamps.SyncType.PLAN_DEFINITION_CLUB);
        ApiResultSubscriber apiErrorSubscriber = new ApiResultSubscriber(subscriber);
        planDefinitionApi
                .fetchClubPlanDefinitions()
                .flatMap(planDefinitionSyncer)
                .subscribe(resultSubscriber, (Action1) apiErrorSubscriber);
    }

}
