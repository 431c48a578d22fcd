/*
 * Removes the stock plan definitions from local storage as a use case. execute wraps the caller's
 * subscriber in a ResetSyncSubscriber labelled "clean plan definitions" and tied to the
 * PLAN_DEFINITION sync type. executeClean then loads the stock plans from the query store,
 * flat-maps each emitted list to a delete call on the writer, and subscribes that wrapper to the
 * resulting Integer stream.
 */
package velrato.android.virtuagym.structure.domain.cleanup.planDefinition;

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

public class CleanPlanDefinitions extends BaseUseCase {

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ResetSyncSubscriber(subscriber, "clean plan definitions", SyncTimestamps.SyncType.PLAN_DEFINITION));
    }

    private void executeClean(ResetSyncSubscriber resetSubscriber) {
        store.getStockPlans()
                .flatMap(new PlanDefinitionSaver())
                .subscribe(resetSubscriber);
    }

    private class PlanDefinitionSaver implements Func1<List<PlanDefinition>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<PlanDefinition> planDefinitions) {
            return writer.deletePlanDefinitions(planDefinitions);
        }
    }


    /**
     * Both fields are set by CleanPlanDefinitionsMembersInjector, so execute must only run on an
     * injected instance; before injection store and writer are still null.
     */
    @Inject
    PlanDefinitionQuery store;

    @Inject
    PlanDefinitionDbWriter writer;
}
