/*
 * Uploads locally stored plan definitions to the server and writes the server's answer back into
 * local storage. Each list from getLocalPlans is turned into one createPlanDefinition request per
 * plan, and planDefinitionApi.combine joins those requests into one Observable. Each response is
 * read for result.plan_id and the nested act_ids array. A readable response updates the local plan
 * id and its activity plan ids. A response that cannot be read makes the local plan be deleted.
 * TimedSubscriber receives the values, and ApiResultSubscriber receives errors.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import android.support.annotation.NonNull;

import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

class UnsyncedPlanDefinitionsSync implements Observable.OnSubscribe<Long> {

    /**
     * The injector fills these three fields. They stay null until then, and call() uses all three.
     */
    PlanDefinitionQuery planDefinitionQuery;
    PlanDefinitionApi planDefinitionApi;
    PlanDefinitionDbWriter planDefinitionStorage;

    public UnsyncedPlanDefinitionsSync() {
    }

    @Override
    public void call(final Subscriber<? super Long> pSubscriber) {
        // The first argument of subscribe handles each emitted value and the second handles any
        // error.
        TimedSubscriber timedSubscriber = new TimedSubscriber<>(pSubscriber, "user unsynced plan definitions synced");
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(pSubscriber);

        // A second list emitted by getLocalPlans starts a second batch of uploads for that list.
        planDefinitionQuery.getLocalPlans()
            .flatMap(new PlanDefinitionListMapper())
            .subscribe(timedSubscriber, apiResultSubscriber);
    }

    /**
     * Maps one list of local plans to the combined upload Observable for that list.
     */
    private class PlanDefinitionListMapper implements Func1<List<PlanDefinition>, Observable<Number>> {

        @Override
        public Observable<Number> call(List<PlanDefinition> planDefinitions) {
            List<Observable<Integer>> syncObservables = createSyncObservables(planDefinitions);

            return planDefinitionApi.combine(syncObservables);
        }

        @NonNull
        private List<Observable<Integer>> createSyncObservables(List<PlanDefinition> planDefinitions) {
            List<Observable<Integer>> syncObservables = new ArrayList<>();

            // syncObservables keeps the order of planDefinitions: entry i is the upload for
            // planDefinitions.get(i).
            for (int i = 0; i < planDefinitions.size(); i++) {
                syncObservables.add(syncPlanDefinition(planDefinitions.get(i)));
            }
            return syncObservables;
        }

        /**
         * Each request gets its own response mapper holding the plan it was built from, so the
         * update or the deletion touches that plan's local row and no other.
         */
        private Observable<Integer> syncPlanDefinition(PlanDefinition planDefinition) {
            return planDefinitionApi.createPlanDefinition(planDefinition)
                    .flatMap(new PlanDefinitionResponseMapper(planDefinition));
        }
    }

    /**
     * Handles the server's reply to the upload of one plan, which is stored in planDefinition.
     */
    private class PlanDefinitionResponseMapper implements Func1<ApiResponse, Observable<Integer>> {

        private PlanDefinition planDefinition;

        public PlanDefinitionResponseMapper(PlanDefinition planDefinition) {
            this.planDefinition = planDefinition;
        }

        @Override
        public Observable<Integer> call(ApiResponse apiResponse) {
            // The try block catches only JSONException. Any other exception thrown here reaches
            // the stream's error path rather than deleting the plan.
            Observable<Integer> result;
            try {
                String jsonResponse = apiResponse.getBody();

                AppLogger.logSanitized("Request URL", apiResponse.getRequestUrl());
                AppLogger.logSanitized("Response JSON", jsonResponse);

                // If the body is not JSON, or lacks "result" or "plan_id", a JSONException is
                // thrown. The catch then deletes the local plan.
                JSONObject jsonResult = new JSONObject(jsonResponse).getJSONObject("result");
                long newPlanDefinitionId = jsonResult.getLong("plan_id");
                // A fault in act_ids does not delete the plan, because parseActivityIds handles
                // its own JSONException. For example, a body of {"result":{"plan_id":42}} still
                // updates the plan to id 42, with an empty activity list.
                List<List<Long>> activityIds = parseActivityIds(jsonResult);

                result = buildPlanDefinitionResult(newPlanDefinitionId, activityIds);
            } catch (JSONException e) {
                AppLogger.logException(e);
                result = planDefinitionStorage.deletePlanDefinition(planDefinition);
            }
            return result;
        }

        /**
         * Reads act_ids as a list of lists. For example, [[7,8],[9]] gives [[7,8],[9]].
         */
        private List<List<Long>> parseActivityIds(JSONObject jsonResult) {
            List<List<Long>> activityIds = new ArrayList<>();

            try {
                JSONArray jsonActIds = jsonResult.getJSONArray("act_ids");

                for (int i = 0; i < jsonActIds.length(); ++i) {
                    JSONArray jsonDayList = jsonActIds.getJSONArray(i);
                    List<Long> dayList = new ArrayList<>();

                    for (int j = 0; j < jsonDayList.length(); ++j) {
                        dayList.add(jsonDayList.getLong(j));
                    }

                    activityIds.add(dayList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return activityIds;
        }

        /**
         * The caller assigns the raw Observable to an Observable<Integer> unchecked.
         */
        private Observable buildPlanDefinitionResult(long newPlanDefinitionId, List<List<Long>> activityIds) {
            List<Observable> observables = new ArrayList<>();

            // Both writes take the plan as it was loaded together with the new server id. They are
            // only built here. Subscribing to them is left to ListSizeObservable.
            observables.add(planDefinitionStorage.updatePlanId(planDefinition, newPlanDefinitionId));
            observables.add(planDefinitionStorage.updateActivityPlanIds(planDefinition, newPlanDefinitionId, activityIds));

            return Observable.create(new ListSizeObservable(observables));
        }
    }
}
