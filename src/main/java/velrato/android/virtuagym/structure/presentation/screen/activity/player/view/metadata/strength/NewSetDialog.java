/*
 * Lets the user enter a new set for an exercise. The rep and weight pickers start from the
 * exercise's current set when there is one, and from defaults otherwise. Ok and cancel handling
 * come from OkCancelDialog, and createSet turns the picker values into a new ExerciseSet without
 * adding it to the exercise.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength;

import android.content.Context;
import android.view.View;

import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.pro.informa.R;

public class NewSetDialog extends OkCancelDialog {

    private SetRepPicker repPicker;
    private SetWeightPicker weightPicker;

    private WorkoutState exercise;
    private final boolean showWeight;
    private ExerciseSet set;

    public NewSetDialog(Context context, WorkoutState exercise, boolean showWeight) {
        super(context);
        this.exercise = exercise;
        this.showWeight = showWeight;
        // Captured once; a null here selects the default values in setRepValue and setWeightValue.
        set = exercise.getCurrentSet();
        setTitle(R.string.edit_new_set);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_content_edit_set;
    }

    /**
     * Uses the same content layout and setup order as the edit dialog, minus the delete button, so
     * only the rep and weight pickers are touched.
     */
    @Override
    protected void initContent() {
        repPicker = (SetRepPicker) findViewById(R.id.set_rep_picker);
        weightPicker = (SetWeightPicker) findViewById(R.id.set_weight_picker);
        setupDividerColors();
        updateWeightVisibility();
        initValues();
    }

    private void setupDividerColors() {
        repPicker.setDividerColor(getTextColor());
        weightPicker.setDividerColor(getTextColor());
    }

    private void updateWeightVisibility() {
        if (!showWeight) {
            weightPicker.setVisibility(View.GONE);
        }
    }

    private void initValues() {
        setRepValue();
        setWeightValue();
    }

    private void setRepValue() {
        if (set == null) {
            // With no current set, reps start at the first entry of
            // ActivityDefinition.DEFAULT_REPS.
            repPicker.setValue(ActivityDefinition.DEFAULT_REPS[0]);
        } else {
            repPicker.setValue(set.getReps());
        }
    }

    private void setWeightValue() {
        if (set == null) {
            // The default weight takes its unit from the app-wide component rather than from any
            // set.
            WeightUnit weightUnit = AppComponentProvider.getComponent().weightUnit();
            weightPicker.setWeight(new WeightValue(ActivityDefinition.SPEED_STEP, weightUnit));
        } else {
            weightPicker.setWeight(set.getWeight());
        }
    }

    public ExerciseSet createSet() {
        int reps = repPicker.getValue();
        WeightValue weight = weightPicker.getWeight();
        return new ExerciseSet(reps, weight);
    }
}
