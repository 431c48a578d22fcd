/*
 * Fills the shared workout list with club template plans. The initial load and each search query
 * both go to getTemplatePlans, with null passed for the unfiltered load. The same interactor backs
 * the base class's pro-plan click checks.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItem;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentClub;

import java.util.List;

public class ClubWorkoutListPresenter extends WorkoutListPresenter<WorkoutListFragmentClub> {

    PlanInteractor interactor;

    @Override
    protected List<PlanItem> getPlans() {
        return interactor.getTemplatePlans(null);
    }

    @Override
    protected List<PlanItem> searchPlans(String query) {
        return interactor.getTemplatePlans(query);
    }

    @Override
    protected PlanInteractor getInteractor() {
        return interactor;
    }
}
