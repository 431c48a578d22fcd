/*
 * Removes the user's custom plan definitions from local storage as a use case. execute wraps the
 * caller's subscriber in a ResetSyncSubscriber labelled "clean user plan definitions" and tied to
 * the PLAN_DEFINITION_MINE sync type. executeClean loads the custom plans from the query,
 * flat-maps each list to a delete on the writer, and subscribes the wrapper.
 */
package velrato.android.virtuagym.structure.domain.cleanup.user;

import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class CleanUserPlanDefinitions extends BaseUseCase {

    @Override
    public void execute(Subscriber<? super Long> completeCallback) {
        executeClean(new ResetSyncSubscriber(completeCallback, "clean user plan definitions", SyncTimestamps.SyncType.PLAN_DEFINITION_MINE));
    }

    private void executeClean(ResetSyncSubscriber resetSubscriber) {
        database.getCustomPlans()
                .flatMap(new UserPlanDefinitionSaver())
                .subscribe(resetSubscriber);
    }

    /**
     * Each list that getCustomPlans emits becomes one delete Observable; flatMap merges their
     * Integer results into the single stream the ResetSyncSubscriber receives.
     */
    private class UserPlanDefinitionSaver implements Func1<List<PlanDefinition>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<PlanDefinition> planDefinitions) {
            return repository.deletePlanDefinitions(planDefinitions);
        }
    }


    /**
     * Both fields are set by CleanUserPlanDefinitionsMembersInjector; until then they are null and
     * execute would fail.
     */
    @Inject
    PlanDefinitionQuery database;

    @Inject
    PlanDefinitionDbWriter repository;
}
