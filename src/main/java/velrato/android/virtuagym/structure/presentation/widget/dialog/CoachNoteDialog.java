/*
 * Shows a coach note in a dialog with a single OK action. The note is captured at construction and
 * is only written into the view once initContent has bound it.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

public class CoachNoteDialog extends OkDialog {
    private final String note;
    @InjectView(R.id.note) TextView mNoteView;

    /**
     * Title and accent colour are set here, before any content exists, while the note waits for
     * initContent.
     */
    public CoachNoteDialog(Context context, String note) {
        super(context);

        this.note = note;

        setTitle(R.string.dialog_coach_note_title);
        setTextColor(Virtuagym.getAccentColor(getContext()));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_coach_note;
    }

    @Override
    protected void initContent() {
        // Binding has to come first because populateViews dereferences mNoteView.
        ButterKnife.inject(this);
        populateViews();
    }

    private void populateViews() {
        showNote();
    }

    private void showNote() {
        mNoteView.setText(note);
    }
}
