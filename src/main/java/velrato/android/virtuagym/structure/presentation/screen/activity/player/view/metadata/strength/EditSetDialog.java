/*
 * Shows one existing set of an exercise in rep and weight pickers and reports the user's ok,
 * cancel or delete choice to a Listener. The constructor captures the set and the title.
 * setupViews wires the three buttons, and initContent finds the pickers and prefills them from the
 * captured set. The dialog never changes the workout itself: the listener reads the edited values
 * through createSet, which builds a new ExerciseSet from the pickers.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.common.ui.dialog.base.BaseDialog;
import velrato.android.virtuagym.pro.informa.R;

/**
 * A dialog to inspect and edit a single workout set, with the possibility to delete it.
 */
public class EditSetDialog extends BaseDialog {

    private SetRepPicker repPicker;
    private SetWeightPicker weightPicker;
    private Listener listener;
    private Button okButton;
    private Button cancelButton;
    private Button deleteButton;
    /**
     * After construction this is read only for its set count, to decide whether delete is offered.
     */
    private WorkoutState exercise;
    private final boolean showWeight;
    private ExerciseSet editedSet;

    /**
     * index is zero-based into exercise.getSets(), and the title shows index + 1, so index 0 is titled
     * as set 1.
     */
    public EditSetDialog(Context context, WorkoutState exercise, int index, boolean showWeight) {
        super(context);
        this.exercise = exercise;
        this.showWeight = showWeight;
        // The set being edited is captured once and only used to prefill the pickers. This dialog
        // never writes to it; callers read the result through createSet.
        this.editedSet = exercise.getSets().get(index);

        setTitle(context.getString(R.string.edit_set, index + 1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_set;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The buttons must be found before listeners are attached and before applyTextColor, which
        // dereferences all three.
        okButton = (Button) findViewById(R.id.button_ok);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        deleteButton = (Button) findViewById(R.id.button_delete);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before setListener is called, or after it is set to null, are
                // silently ignored.
                if (listener != null) {
                    listener.onOkClicked(EditSetDialog.this);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClicked(EditSetDialog.this);
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClicked(EditSetDialog.this);
                }
            }
        });

        applyTextColor();
    }

    @Override
    protected void applyTextColor() {
        deleteButton.setTextColor(getTextColor());
        cancelButton.setTextColor(getTextColor());
        okButton.setTextColor(getTextColor());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_content_edit_set;
    }

    @Override
    protected void initContent() {
        repPicker = (SetRepPicker) findViewById(R.id.set_rep_picker);
        weightPicker = (SetWeightPicker) findViewById(R.id.set_weight_picker);
        // The helpers below assume both pickers were found above; a layout without them fails with
        // a NullPointerException here.
        setupDividerColors();
        updateWeightVisibility();
        updateDeleteVisibility();
        initValues();
    }

    private void setupDividerColors() {
        repPicker.setDividerColor(getTextColor());
        weightPicker.setDividerColor(getTextColor());
    }

    private void updateWeightVisibility() {
        // Hiding leaves the picker holding the prefilled weight, so createSet still returns the
        // set's original weight when weights are not shown.
        if (!showWeight) {
            weightPicker.setVisibility(View.GONE);
        }
    }

    private void updateDeleteVisibility() {
        // With a set count of 1 or less, the delete button disappears, so the last remaining set
        // cannot be removed through this dialog.
        if (exercise.getSetCount() <= 1) {
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void initValues() {
        setRepValue();
        setWeightValue();
    }

    private void setRepValue() {
        // Prefills from the captured set: a set of 10 reps opens with the rep picker on 10, and
        // the weight picker gets that set's WeightValue, including its unit.
        repPicker.setValue(editedSet.getReps());
    }

    private void setWeightValue() {
        weightPicker.setWeight(editedSet.getWeight());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reads the current picker positions into a new ExerciseSet and leaves the captured set as it
     * was. Calling it before initContent has found the pickers fails.
     */
    public ExerciseSet createSet() {
        int reps = repPicker.getValue();
        WeightValue weight = weightPicker.getWeight();
        return new ExerciseSet(reps, weight);
    }

    // Interface

    public interface Listener {

        /**
         * Each callback receives this dialog, so the listener can dismiss it or call
         * createSet on it.
         */
        void onOkClicked(Dialog dialog);

        void onCancelClicked(Dialog dialog);

        void onDeleteClicked(Dialog dialog);

    }

}
