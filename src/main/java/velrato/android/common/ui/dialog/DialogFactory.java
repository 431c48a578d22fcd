package velrato.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import velrato.android.common.ui.dialog.duration.DurationPickerDialog;
import velrato.android.common.ui.picker.Increment;

/**
 * Builds the app's dialogs. The static methods make a two-button message dialog that is found
 * again by its name; the pickers are made with the injected context.
 */
public class DialogFactory {
    private static final String ARG_NAME = "name";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE_TEXT = "positive_text";
    private static final String ARG_NEGATIVE_TEXT = "negative_text";

    private final Context context;

    public DialogFactory(Context context) {
        this.context = context;
    }

    public DurationPickerDialog createDurationPicker() {
        return new DurationPickerDialog(context);
    }

    public NumberPickerDialog createCaloriesPicker() {
        // Whole calories.
        return new NumberPickerDialog(context);
    }

    public NumberPickerDialog createDistancePicker() {
        return createTenthPicker();
    }

    public NumberPickerDialog createSpeedPicker() {
        return createTenthPicker();
    }

    private NumberPickerDialog createTenthPicker() {
        NumberPickerDialog dialog = new NumberPickerDialog(context);
        dialog.setIncrement(Increment.ofTenth());
        return dialog;
    }

    /**
     * A message with a positive and a negative button. The name is what dismiss looks for; the
     * tag passed to show is separate.
     */
    public static DialogFragment create(String name, CharSequence message,
                                        int positiveTextId, DialogInterface.OnClickListener positiveListener,
                                        int negativeTextId, DialogInterface.OnClickListener negativeListener) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_NAME, name);
        arguments.putCharSequence(ARG_MESSAGE, message);
        arguments.putInt(ARG_POSITIVE_TEXT, positiveTextId);
        arguments.putInt(ARG_NEGATIVE_TEXT, negativeTextId);

        MessageDialogFragment dialog = new MessageDialogFragment();
        dialog.setArguments(arguments);
        dialog.positiveListener = positiveListener;
        dialog.negativeListener = negativeListener;
        return dialog;
    }

    /**
     * Closes every dialog made by create under this name that the manager holds.
     */
    public static void dismiss(FragmentManager fragmentManager, String name) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof MessageDialogFragment
                    && name.equals(fragment.getArguments().getString(ARG_NAME))) {
                ((MessageDialogFragment) fragment).dismiss();
            }
        }
    }

    public static class MessageDialogFragment extends DialogFragment {
        /**
         * The listeners are not kept when the fragment is recreated; the buttons then only close
         * the dialog.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(arguments.getCharSequence(ARG_MESSAGE))
                    .setPositiveButton(arguments.getInt(ARG_POSITIVE_TEXT), positiveListener)
                    .setNegativeButton(arguments.getInt(ARG_NEGATIVE_TEXT), negativeListener)
                    .create();
        }
    }
}
