/*
 * Lets the user save a workout under a name and description in an OK/Cancel dialog. The starting
 * values arrive through the constructor and are written into the two fields when initContent runs.
 * Callers then read the edited values through the EditTexts returned by the getters.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog;

import android.content.Context;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

public class SaveWorkoutDialog extends OkCancelDialog {

    @InjectView(R.id.name) EditText mWorkoutNameField;
    @InjectView(R.id.description) EditText mWorkoutDescriptionField;
    private String workoutName;
    private String workoutDescription;

    /**
     * These strings reach the fields only in applyTexts, during initContent.
     */
    public SaveWorkoutDialog(Context context, String workoutName, String workoutDescription) {
        super(context);

        this.workoutName = workoutName;
        this.workoutDescription = workoutDescription;

        setTitle(R.string.editworkout_save);
        setTextColor(Virtuagym.getAccentColor(getContext()));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_save_workout;
    }

    @Override
    protected void initContent() {
        ButterKnife.inject(this);

        applyTexts();
    }

    private void applyTexts() {
        mWorkoutDescriptionField.setText(workoutDescription);
        mWorkoutNameField.setText(workoutName);
    }

    /**
     * Returns null until initContent has bound the views, and the same holds for the description
     * getter.
     */
    public EditText getWorkoutNameField() {
        return mWorkoutNameField;
    }

    public EditText getWorkoutDescriptionField() {
        return mWorkoutDescriptionField;
    }
}
