/*
 * A dialog fragment that shows the rate-app message with three buttons: rate, remind later and no
 * thanks. Each button calls the matching RateAppDialogListener method, if a listener is set, and
 * then dismisses the dialog. The listener is held only in a plain field, not in arguments or saved
 * state, so it has to be set again on any new instance.
 */
package velrato.android.common.structure.presentation.widget.rateapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import velrato.android.virtuagym.pro.informa.R;

public class RateAppDialogFragment extends DialogFragment {

    private RateAppDialogListener listener;

    /**
     * Should be called before any button is pressed; a click without a listener (for example after
     * the fragment is recreated) only dismisses the dialog.
     */
    public void setListener(RateAppDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is rebuilt from string resources on each onCreateDialog call.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_rate_app_text)
                .setPositiveButton(R.string.dialog_rate_app_button_rate, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.onRateClicked();
                        }
                        // Dismissal happens whether or not a listener is set, so every button
                        // always closes the dialog.
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(R.string.signuplogin_remindlater, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.onRemindLaterClicked();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.dialog_rate_app_button_no_thanks, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.onNoThanksClicked();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * One method per button: positive is rate, neutral is remind later, negative is no thanks.
     */
    public interface RateAppDialogListener {

        void onRateClicked();

        void onRemindLaterClicked();

        void onNoThanksClicked();

    }
}
