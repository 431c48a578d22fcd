/*
 * Adds the user's custom plans on top of the inherited plan queries, reusing the injected
 * settings, repository and mapper.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;

import java.util.List;

public class PersonalPlanInteractor extends PlanInteractor {
    public boolean hasPersonalPlans() {
        return countPersonalPlans() > 0;
    }
    public boolean isPersonalPlanLimitReached() {
        // Without a primary club, one personal plan is the cap: a count of 1 reaches it and 0 does
        // not. With a primary club the cap never applies.
        return !settings.hasPrimaryClub() && countPersonalPlans() >= 1;
    }

    private int countPersonalPlans() {
        return repository.countCustomPlans();
    }

    public List<PlanItem> getAllPersonalPlans() {
        return getPersonalPlans(null);
    }

    public List<PlanItem> getPersonalPlans(String query) {
        List<PlanDefinition> planDefinitions = repository.searchCustomPlans(query);
        return mapper.mapAll(planDefinitions);
    }
}
