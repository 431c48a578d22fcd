/*
 * Deletes the plan definitions returned by getClubPlans. execute wraps the caller's subscriber in
 * a ResetSyncSubscriber with the PLAN_DEFINITION_CLUB sync type, and executeClean subscribes it to
 * getClubPlans() flat-mapped through PlanDefinitionMapper, which passes each emitted list to
 * planDefinitionStore.deletePlanDefinitions; the resulting Integer values and completion go to the
 * wrapper.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import rx.Observable;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * Cleans all cached club plan definition items from the DB.
 */
public class CleanClubPlanDefinitions extends BaseUseCase {

    PlanDefinitionQuery planDefinitionRepository;

    /**
     * Read only inside PlanDefinitionMapper.call, through the enclosing instance.
     */
    PlanDefinitionDbWriter planDefinitionStore;

    public CleanClubPlanDefinitions() {
    }

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ResetSyncSubscriber(subscriber, "clean club plan definitions", SyncTimestamps.SyncType.PLAN_DEFINITION_CLUB));
    }

    /**
     * flatMap turns every list emitted by getClubPlans into its own delete stream and merges them,
     * so several emissions mean several delete calls.
     */
    private void executeClean(TimedSubscriber subscriber) {
        planDefinitionRepository.getClubPlans()
                .flatMap(new PlanDefinitionMapper())
                .subscribe(subscriber);
    }

    /**
     * Hands the fetched club plans to deletePlanDefinitions as one list.
     */
    private class PlanDefinitionMapper implements Func1<List<PlanDefinition>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<PlanDefinition> planDefinitions) {
            return planDefinitionStore.deletePlanDefinitions(planDefinitions);
        }
    }
}
