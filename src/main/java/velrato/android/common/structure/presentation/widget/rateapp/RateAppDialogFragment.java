package velrato.android.common.structure.presentation.widget.rateapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import velrato.android.common.AppResources;

/**
 * Three-button rating prompt that only reports the user's choice. The listener decides what each
 * answer means and what gets stored.
 */
public class RateAppDialogFragment extends DialogFragment {

    private RateAppDialogListener listener;

    /**
     * Must be called before any button is pressed, because every click handler calls the listener
     * without a null check.
     */
    public void setListener(RateAppDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(AppResources.StringIds.dialog_rate_app_text)
                .setPositiveButton(AppResources.StringIds.dialog_rate_app_button_rate, new DialogInterface.OnClickListener() {
                    // Each handler tells the listener first and then dismisses the dialog.
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onRateClicked();
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(AppResources.StringIds.signuplogin_remindlater, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onRemindLaterClicked();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(AppResources.StringIds.dialog_rate_app_button_no_thanks, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onNoThanksClicked();
                        dialog.dismiss();
                    }
                })
                .create();
    }

    public interface RateAppDialogListener {

        void onRateClicked();

        void onRemindLaterClicked();

        void onNoThanksClicked();

    }
}
