/*
 * Shows the user's own plans in the shared workout list and adds two rules on top. Adding a plan
 * is blocked once the personal plan limit is reached. The empty-list text depends on whether any
 * personal plans exist at all.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PersonalPlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItem;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentMine;

import java.util.List;

public class MineWorkoutListPresenter extends WorkoutListPresenter<WorkoutListFragmentMine> {

    PersonalPlanInteractor interactor;

    @Override
    protected List<PlanItem> getPlans() {
        return interactor.getAllPersonalPlans();
    }

    @Override
    protected List<PlanItem> searchPlans(String query) {
        return interactor.getPersonalPlans(query);
    }

    @Override
    protected PlanInteractor getInteractor() {
        return interactor;
    }

    public void onAddWorkoutClicked() {
        // With no primary club and one saved plan, the limit is reached, so the pro dialog opens
        // instead of the editor.
        if (interactor.isPersonalPlanLimitReached()) {
            getView().showBecomeProDialog();
        } else {
            getView().openEditWorkout();
        }
    }

    @Override
    protected void showNoResultsMessage() {
        // When personal plans exist, the base filter message is kept. When none exist, the empty
        // state shows the no-personal-workouts text instead.
        if (interactor.hasPersonalPlans()) {
            super.showNoResultsMessage();
        } else {
            getView().setNoContentText(R.string.workout_no_personal_workouts);
        }
    }
}
