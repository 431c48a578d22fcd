/*
 * Asks the user what kind of feedback they want through four radio options and reports the choice
 * to a FeedbackDialogListener. The radio group's listener keeps selectedOption current, and the OK
 * button maps that id to one listener method. The Cancel button and a cancel of the dialog both
 * report onCancelled. setListener must be called before the dialog is shown, since the button and
 * cancel paths call the listener without a null check.
 */
package velrato.android.common.structure.presentation.widget.feedback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import velrato.android.virtuagym.pro.informa.R;

public class FeedbackDialog extends DialogFragment {
    /**
     * Defaults to the question option, so pressing OK without touching the radio group reports a
     * question.
     */
    private int selectedOption = R.id.feedback_option_question;
    FeedbackDialogListener listener;
    RadioGroup optionsGroup;

    public void setListener(FeedbackDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View content = inflater.inflate(R.layout.feedback_dialog, null);

        optionsGroup = (RadioGroup) content.findViewById(R.id.feedback_options);
        optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the newly checked button; the OK handler compares it with
                // the four option ids.
                selectedOption = checkedId;
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(content)
                .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An id that matches none of the four options calls no listener method,
                        // but the dialog is still dismissed.
                        if (selectedOption == R.id.feedback_option_question) {
                            listener.onQuestionSelected();
                        } else if (selectedOption == R.id.feedback_option_problem) {
                            listener.onProblemSelected();
                        } else if (selectedOption == R.id.feedback_option_feature) {
                            listener.onFeatureRequestSelected();
                        } else if (selectedOption == R.id.feedback_option_review) {
                            listener.onReviewSelected();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelled();
                        dismiss();
                    }
                });

        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled, not when a button dismisses it, so pressing OK never
        // reports onCancelled.
        listener.onCancelled();
    }

    public interface FeedbackDialogListener {

        void onQuestionSelected();

        void onFeatureRequestSelected();

        void onProblemSelected();

        void onReviewSelected();

        void onCancelled();
    }

}
