package velrato.android.common.structure.domain.sync.plandefinition;

import android.support.annotation.NonNull;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.api.plandefinition.service.PlanDefinitionApi;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends the locally deleted plan definitions to the API and deletes each one from the database
 * once the API has responded.
 */
class DeletedPlanDefinitionsOnSubscribe implements rx.Observable.OnSubscribe<Long> {

    @Inject
    PlanDefinitionApi planDefinitionApi;

    @Inject
    PlanDefinitionDbWriter planDefinitionRepository;

    @Inject
    PlanDefinitionQuery deletedPlanDefinitionsRepository;

    public DeletedPlanDefinitionsOnSubscribe() {
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        syncDeletedPlanDefinitions(subscriber);
    }

    /**
     * The locally deleted plans go to DeletedPlanDefinitionsFunc; results and errors both reach
     * the same downstream subscriber through the two wrappers.
     */
    private void syncDeletedPlanDefinitions(Subscriber<? super Long> subscriber) {
        TimedSubscriber timedSubscriber = new TimedSubscriber<>(subscriber,
                "user deleted plan definitions deleted");
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        deletedPlanDefinitionsRepository.getDeletedPlans().flatMap(new DeletedPlanDefinitionsFunc())
                .subscribe(timedSubscriber, apiResultSubscriber);
    }

    /**
     * Builds one request observable per deleted plan and passes them all to
     * planDefinitionApi.combine; an empty list passes an empty request list.
     */
    private class DeletedPlanDefinitionsFunc implements rx.functions.Func1<List<PlanDefinition>, rx.Observable<Number>> {
        @Override
        public rx.Observable<Number> call(List<PlanDefinition> deletedPlans) {
            List<rx.Observable<Integer>> deleteUnsyncedObservables = createDeleteObservables(deletedPlans);

            return planDefinitionApi.combine(deleteUnsyncedObservables);
        }

        @NonNull
        private List<rx.Observable<Integer>> createDeleteObservables(List<PlanDefinition> deletedPlans) {
            List<Observable<Integer>> deleteObservables = new ArrayList<>();
            // Keeps the order of deletedPlans, so the n-th observable belongs to the n-th plan.
            for (int i = 0; i < deletedPlans.size(); i++) {
                PlanDefinition planDefinition = deletedPlans.get(i);
                deleteObservables.add(deletePlanDefinition(planDefinition));
            }
            return deleteObservables;
        }

        /**
         * Each plan's local delete is built from the API response for that same plan object.
         */
        private Observable<Integer> deletePlanDefinition(PlanDefinition deleted) {
            return planDefinitionApi.deletePlanDefinition(deleted).flatMap(new PlanDefinitionDeleteFunc(deleted));
        }

        private class PlanDefinitionDeleteFunc implements rx.functions.Func1<ApiResponse, Observable<Integer>> {
            /**
             * Plan definition that was deleted locally.
             */
            private PlanDefinition planDefinition;

            public PlanDefinitionDeleteFunc(PlanDefinition planDefinition) {
                this.planDefinition = planDefinition;
            }

            /**
             * The response is not inspected: any response delivered here leads to deleting the local
             * plan.
             */
            @Override
            public Observable<Integer> call(ApiResponse apiResponse) {
                return planDefinitionRepository.deletePlanDefinition(planDefinition);
            }
        }
    }
}
