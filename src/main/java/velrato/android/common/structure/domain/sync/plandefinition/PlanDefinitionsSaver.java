/*
 * Applies a downloaded list of plan definitions to the database, as the Func1 that the
 * plan-definition OnSubscribe classes pass to flatMap. Plans marked deleted are removed, and all
 * the others are saved. The two database observables are combined with ListSizeObservable.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Deletes the deleted plan-definitions and saves the others separately.
 */
public class PlanDefinitionsSaver implements rx.functions.Func1<List<PlanDefinition>, Observable<Void>> {

    @Inject
    PlanDefinitionDbWriter planDefinitionRepository;

    @Override
    public Observable<Void> call(List<PlanDefinition> planDefinitions) {
        if (planDefinitions.isEmpty()) {
            // An empty list writes nothing and emits one null so that flatMap still produces a
            // value.
            return Observable.just((Void) null);
        } else {
            List<PlanDefinition> deletedPlans = new ArrayList<>();
            List<PlanDefinition> activePlans = new ArrayList<>();
            // Splits by isDeleted, keeping input order within each list; for example, three plans
            // with one deleted give one entry to deletePlanDefinitions and two to
            // savePlanDefinitions.
            for (int i = 0; i < planDefinitions.size(); i++) {
                PlanDefinition planDefinition = planDefinitions.get(i);
                if (planDefinition.isDeleted()) {
                    deletedPlans.add(planDefinition);
                } else {
                    activePlans.add(planDefinition);
                }
            }

            // The delete observable is always listed first and both writes are always built, even
            // when one list is empty; for example, an all-deleted list still calls
            // savePlanDefinitions with an empty list.
            List<Observable<Integer>> saveObservables = new ArrayList<>();
            saveObservables.add(deletePlanDefinitions(deletedPlans));
            saveObservables.add(savePlanDefinitions(activePlans));

            return Observable.create(new ListSizeObservable(saveObservables));
        }
    }

    private Observable<Integer> deletePlanDefinitions(List<PlanDefinition> planDefinitions) {
        return planDefinitionRepository.deletePlanDefinitions(planDefinitions);
    }

    private Observable<Integer> savePlanDefinitions(List<PlanDefinition> planDefinitions) {
        return planDefinitionRepository.savePlanDefinitions(planDefinitions);
    }

}
