/*
 * Shows a spinner-style date picker inside an alert dialog. When OK is pressed, it reports the
 * chosen date as epoch milliseconds to a listener set beforehand through setDateListener. Cancel
 * closes the dialog without calling the listener.
 */
package velrato.android.virtuagym.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;

import velrato.android.virtuagym.pro.informa.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    protected DatePicker datePicker;
    private DateSelectedListener dateListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.datepicker,
                null);

        datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
        // Hides the calendar view so that only the picker's date fields are shown.
        datePicker.setCalendarViewShown(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.dialog_button_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Starts from the current instant and overwrites only year, month and day,
                        // so hour, minute, second and millisecond keep their current values. Both
                        // DatePicker and Calendar count months from zero, so the month passes
                        // through unchanged; March is 2 in each.
                        final Calendar c = Calendar.getInstance();
                        c.set(datePicker.getYear(), datePicker.getMonth(),
                                datePicker.getDayOfMonth());

                        // The listener is optional; without one, OK just closes the dialog.
                        if (dateListener != null) {
                            dateListener.onDateSelected(c.getTimeInMillis());
                        }
                    }
                }).setNegativeButton(R.string.dialog_button_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Just hide the dialog
                    }
                });
        builder.setView(dialogView);
        return builder.create();
    }

    /**
     * Returns this fragment so the call can be chained right after construction, as in new
     * DatePickerFragment().setDateListener(l).
     */
    public DatePickerFragment setDateListener(DateSelectedListener listener) {
        dateListener = listener;
        return this;
    }

    public interface DateSelectedListener {
        public void onDateSelected(long timeInMillis);
    }
}
