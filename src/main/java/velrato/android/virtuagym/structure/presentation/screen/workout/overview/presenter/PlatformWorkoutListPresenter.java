/*
 * Fills the shared workout list with the general plan list from getPlans, passing null for the
 * initial load and the typed query for searches. Unlike the club and mine presenters, its
 * getInteractor is public.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItem;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentPlatform;

import java.util.List;

public class PlatformWorkoutListPresenter extends WorkoutListPresenter<WorkoutListFragmentPlatform> {

    PlanInteractor interactor;

    @Override
    protected List<PlanItem> getPlans() {
        return interactor.getPlans(null);
    }

    @Override
    protected List<PlanItem> searchPlans(String query) {
        return interactor.getPlans(query);
    }

    @Override
    public PlanInteractor getInteractor() {
        return interactor;
    }
}
