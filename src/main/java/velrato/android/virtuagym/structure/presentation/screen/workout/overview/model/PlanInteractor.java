/*
 * Answers plan questions for the workout overview. Two feature flags are read from the profile
 * settings, and the plan searches query the repository and convert each PlanDefinition into a
 * PlanItem through the mapper. All three fields must be assigned before any method is called.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;

import java.util.List;

public class PlanInteractor {

    ProfilePreferences settings;

    PlanDefinitionQuery repository;

    PlanItemMapper mapper;

    public boolean isPlanFeatureAvailable() {
        return settings.isPro();
    }

    public boolean isPlanFeatureEnabled() {
        return settings.hasPrimaryClub();
    }

    public List<PlanItem> getPlans(String query) {
        List<PlanDefinition> planDefinitions = repository.searchPlans(query);
        return mapper.mapAll(planDefinitions);
    }

    public List<PlanItem> getTemplatePlans(String query) {
        List<PlanDefinition> planDefinitions = repository.searchClubPlans(query);
        return mapper.mapAll(planDefinitions);
    }
}
