/*
 * Shows a date picker with OK and Cancel buttons, built directly on Dialog, and reports clicks to
 * an OkCancelListener. setDate, setDateLimits and setTextColor only store values, and onCreate
 * applies them once the layout exists, so they should be called before the dialog is first shown.
 * On the devices picked by needsLegacyTheme, it uses a Holo context and the layout's second
 * picker. getSelectedDate reads the result back.
 */
package velrato.android.common.ui.dialog.alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import velrato.android.common.R;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.ui.dialog.base.OkCancelDialog;

import java.util.Calendar;

public class DateSelectionDialog extends Dialog {

    private DatePicker datePicker;
    /**
     * Optional maximum; only its millisecond value reaches the picker.
     */
    private Moment dateLimits;
    /**
     * Month is zero-based (January is 0), as both Calendar and DatePicker use it.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Stays 0 unless setTextColor is called, and that value is passed as the ARGB colour.
     */
    private int buttonTextColor;
    private Button okButton;
    private Button cancelButton;
    private OkCancelDialog.OkCancelListener listener;

    public DateSelectionDialog(Context context, OkCancelDialog.OkCancelListener listener) {
        // The theme must be chosen before super runs, which is why wrapContext is static.
        super(wrapContext(context));

        setListener(listener);
        setDate(Calendar.getInstance());
    }

    @NonNull
    private static Context wrapContext(Context context) {
        return needsLegacyTheme() ? new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog) : context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);

        // One picker is shown and the other hidden, and datePicker points at the visible one so
        // later calls reach it.
        if (needsLegacyTheme()) {
            findViewById(R.id.date_picker).setVisibility(View.GONE);
            findViewById(R.id.date_picker_old).setVisibility(View.VISIBLE);
            datePicker = (DatePicker) findViewById(R.id.date_picker_old);
        } else {
            findViewById(R.id.date_picker).setVisibility(View.VISIBLE);
            findViewById(R.id.date_picker_old).setVisibility(View.GONE);
            datePicker = (DatePicker) findViewById(R.id.date_picker);
        }

        okButton = (Button) findViewById(R.id.button_ok);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may come after creation.
                // Without a listener the buttons do nothing and the dialog stays open.
                if (listener != null) {
                    listener.onOkClicked(DateSelectionDialog.this);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClicked(DateSelectionDialog.this);
                }
            }
        });

        if (hasMaxDate()) {
            applyMaxDate();
        }

        applyButtonTextColor();
        initDatePicker();
    }

    public void setListener(OkCancelDialog.OkCancelListener listener) {
        this.listener = listener;
    }

    private void applyMaxDate() {
        datePicker.setMaxDate(dateLimits.getMillis());
    }

    private void applyButtonTextColor() {
        okButton.setTextColor(buttonTextColor);
        cancelButton.setTextColor(buttonTextColor);
    }

    private void initDatePicker() {
        // No change listener is attached; the chosen date is read back through getSelectedDate.
        datePicker.init(year, month, dayOfMonth, null);
    }

    private boolean hasMaxDate() {
        // A null limit, or one whose getSeconds() is zero or negative, leaves the picker without a
        // maximum.
        return dateLimits != null && dateLimits.getSeconds() > 0;
    }

    public void setDate(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setDateLimits(Moment dateLimits) {
        this.dateLimits = dateLimits;
    }

    public void setTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    /**
     * Needs onCreate to have run, since datePicker is assigned there. Only year, month and day
     * replace the current instant's fields, so the time of day stays: picking 5 March at 14:30
     * returns 5 March, 14:30.
     */
    public Calendar getSelectedDate() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, datePicker.getYear());
        selectedDate.set(Calendar.MONTH, datePicker.getMonth());
        selectedDate.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        return selectedDate;
    }

    // Samsung devices on API 21-22 get the Holo themed date picker
    private static boolean needsLegacyTheme() {
        boolean isApiInRange = isApiInRange(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1);
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isApiInRange;
    }

    private static boolean isApiInRange(int minApiInclusive, int maxApiInclusive) {
        return Build.VERSION.SDK_INT >= minApiInclusive && Build.VERSION.SDK_INT <= maxApiInclusive;
    }
}
