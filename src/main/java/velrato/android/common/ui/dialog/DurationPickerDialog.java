package velrato.android.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

/**
 * Picks one index from a range, each shown as the text the options give for it (e.g. "30
 * seconds"). Everything is set before show; getValue reads the picker while the dialog is open.
 */
public class DurationPickerDialog extends DialogFragment {
    private int titleId;
    private Options options;
    private int minValue;
    private int maxValue;
    private int value;
    private int positiveTextId;
    private int negativeTextId;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private NumberPicker picker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker that the system recreates (after a rotation, say) has lost the options and
        // listeners that only its caller sets, so it closes in place of showing.
        if (options == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        picker = new NumberPicker(getActivity());
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setDisplayedValues(formatRange());
        picker.setWrapSelectorWheel(false);
        picker.setValue(value);

        return new AlertDialog.Builder(getActivity())
                .setTitle(titleId)
                .setView(picker)
                .setPositiveButton(positiveTextId, positiveListener)
                .setNegativeButton(negativeTextId, negativeListener)
                .create();
    }

    private String[] formatRange() {
        String[] labels = new String[maxValue - minValue + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.format(minValue + i);
        }
        return labels;
    }

    public void setTitle(int titleId) {
        this.titleId = titleId;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return picker.getValue();
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        positiveTextId = textId;
        positiveListener = listener;
    }

    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        negativeTextId = textId;
        negativeListener = listener;
    }

    /**
     * Turns picker indices into labels and stored values, and back.
     */
    public interface Options {
        String format(int index);

        int toIndex(float value);

        float toValue(int index);
    }
}
