/*
 * Adds a coach note below the activity instructions. It swaps in a layout with a note section and
 * extends the bind and fill hooks. Each hook calls super first, so the header and instruction list
 * are ready before the note parts.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

public class ActivityInfoAndNoteDialog extends ActivityInfoDialog {
    /**
     * Kept again here because the parent's copy is private, and it supplies getCoachNote.
     */
    private final WorkoutState activity;
    /**
     * Hides the parent's mHeader, so inside this class mHeader means the note header.
     */
    @InjectView(R.id.header_note) TextView mHeader;
    @InjectView(R.id.note) TextView mNote;

    public ActivityInfoAndNoteDialog(Context context, WorkoutState activity) {
        super(context, activity);
        this.activity = activity;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_activity_info_with_note;
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        ButterKnife.inject(this);
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        setNoteHeaderColor();
        showNote();
    }

    private void showNote() {
        mNote.setText(activity.getCoachNote());
    }

    private void setNoteHeaderColor() {
        mHeader.setTextColor(Virtuagym.getActionBarColor(getContext()));
    }
}
