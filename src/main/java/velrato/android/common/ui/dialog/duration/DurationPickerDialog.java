/*
 * Holds a duration and shows it as hour, minute, second and hundredth pickers in an OK/cancel
 * dialog. setValue and setDuration only store a Duration converted from seconds by
 * DurationFormatter. initContent looks up the pickers and pushes that stored duration and the
 * dialog's text colour into them. getDuration and getValue read the pickers back. They depend on
 * initContent having run, because the picker fields are only assigned there.
 */
package velrato.android.common.ui.dialog.duration;

import android.content.Context;
import android.view.View;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.domain.conversion.Duration;
import velrato.android.common.structure.domain.conversion.DurationFormatter;
import velrato.android.common.ui.dialog.BaseDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.picker.duration.HourPicker;
import velrato.android.common.ui.picker.duration.HundredthOfSecondPicker;
import velrato.android.common.ui.picker.duration.MinutePicker;
import velrato.android.common.ui.picker.duration.SecondPicker;

/**
 * A dialog containing pickers for hours, minutes, seconds and hundredths of a second. The
 * hundredths picker can be hidden when that granularity is not needed.
 */
public class DurationPickerDialog extends OkCancelDialog implements BaseDialog {

    private HourPicker hourPicker;
    private MinutePicker minutePicker;
    private SecondPicker secondPicker;
    private HundredthOfSecondPicker hundredthPicker;
    /**
     * Starts at zero, so the pickers show zero when no value was set before initContent.
     */
    private Duration duration = Duration.ZERO;
    /**
     * Set true in the constructor. hideHundredths is the only code that turns it off, and nothing
     * turns it back on.
     */
    private boolean showHundredths;

    private final DurationFormatter converter;

    public DurationPickerDialog(Context context) {
        super(context);
        showHundredths = true;

        converter = new DurationFormatter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.duration_picker_dialog;
    }

    @Override
    protected void initContent() {
        hourPicker = (HourPicker) findViewById(R.id.hour_picker);
        minutePicker = (MinutePicker) findViewById(R.id.minute_picker);
        secondPicker = (SecondPicker) findViewById(R.id.second_picker);
        hundredthPicker = (HundredthOfSecondPicker) findViewById(R.id.hundredth_second_picker);

        // Pickers read the stored duration only here, so setValue, setDuration and
        // hideHundredths must be called before the content is initialised to show up.
        updatePickers();
    }

    /**
     * Each update step sets the value from the stored duration and the divider colour from
     * getTextColor.
     */
    private void updatePickers() {
        updateHours();
        updateMinutes();
        updateSeconds();
        updateHundredths();
    }

    private void updateHours() {
        hourPicker.setValue(duration.getHours());
        hourPicker.setDividerColor(getTextColor());
    }

    private void updateMinutes() {
        minutePicker.setDividerColor(getTextColor());
        minutePicker.setValue(duration.getMinutes());
    }

    private void updateSeconds() {
        // The seconds are reduced modulo 60 before display, so a stored seconds value of 75 shows
        // as 15.
        secondPicker.setValue(duration.getSeconds() % 60);
        secondPicker.setDividerColor(getTextColor());
    }

    private void updateHundredths() {
        hundredthPicker.setDividerColor(getTextColor());
        if (showHundredths) {
            hundredthPicker.setValue(duration.getHundredths());
            hundredthPicker.setVisibility(View.VISIBLE);
        } else {
            // Set to 0 while hidden, so this picker adds no hundredths to getDuration or
            // getValue.
            hundredthPicker.setValue(0);
            hundredthPicker.setVisibility(View.GONE);
        }
    }

    @Override
    public float getValue() {
        // Goes through getDuration, so it reflects what is in the pickers now, not the duration
        // last set.
        return getDuration().getTotalSeconds();
    }

    @Override
    public void setValue(float seconds) {
        // Only replaces the stored Duration. The pickers are not touched here.
        duration = converter.format(seconds);
    }

    public void hideHundredths() {
        showHundredths = false;
    }

    public Duration getDuration() {
        // Each picker's input value is already snapped to its step and clamped to its range. It is
        // rounded to an int here, so a picker reading 14.6 contributes 15.
        return new Duration(
                Math.round(hourPicker.getInputValue()),
                Math.round(minutePicker.getInputValue()),
                Math.round(secondPicker.getInputValue()),
                Math.round(hundredthPicker.getInputValue()));
    }

    public void setDuration(Duration duration) {
        // Goes through total seconds, so the given Duration is re-converted by the formatter just
        // like a value passed to setValue.
        setValue(duration.getTotalSeconds());
    }

}
