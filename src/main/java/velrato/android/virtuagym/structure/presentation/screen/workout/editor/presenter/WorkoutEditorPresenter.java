/*
 * Presenter for the workout editor. attachView stores the view, shows the options menu, applies
 * the brand colour and asks the tooltip controller to show tooltips under a fixed key. onDone and
 * onCancel open and close the save dialog. saveCustomPlan checks the entered name and either
 * reports an error or confirms and records a tracking event. All fields except view are set by
 * WorkoutEditorPresenterMembersInjector, which must run before attachView.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter;

import android.text.TextUtils;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.tracking.EditorTracker;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.view.WorkoutEditorView;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

import java.util.ArrayList;

public class WorkoutEditorPresenter {

    private WorkoutEditorView view;

    FragmentNavigator fragmentNavigator;
    TooltipController tooltipHelper;
    EditorTracker tracker;
    PrimaryColor primaryColor;

    public void attachView(WorkoutEditorView editor) {
        // Stored before showTooltips runs, because the tooltip provider reads the view through
        // this field.
        this.view = editor;

        this.view.showOptionsMenu();
        this.view.applyColor(primaryColor);

        showTooltips();
    }

    private void showTooltips() {
        // The tooltips are fetched from the view only when the controller calls getTooltips, not
        // when the provider is built here.
        TooltipController.TooltipProvider tooltipProvider = new TooltipController.TooltipProvider() {
            @Override
            public ArrayList<Tooltip> getTooltips() {
                return view.getTooltips();
            }
        };
        tooltipHelper.showTooltips(tooltipProvider, "workout_edit");
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDone() {
        view.showSaveDialog();
    }

    public void saveCustomPlan(String workoutName, String eventLabel) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the validation
        // error and records no event.
        if (TextUtils.isEmpty(workoutName)) {
            view.showError(R.string.validate_please_enter_value);
        } else {
            view.showToast(R.string.workout_available_custom_plan);
            // The workout name serves as the tracking category.
            tracker.trackEvent(workoutName, eventLabel);
        }
    }

    public void onCancel() {
        view.dismissSaveDialog();
    }
}
