/*
 * Picker for the minutes part of a duration: each value is labelled with the short minutes unit,
 * and the maximum is 59 because 60 minutes would make a full hour.
 */
package velrato.android.common.ui.picker.duration;

import android.content.Context;
import android.util.AttributeSet;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.ui.picker.Increment;
import velrato.android.common.ui.picker.IncrementPicker;
import velrato.android.common.ui.picker.formatter.UnitFormatter;

public class MinutePicker extends IncrementPicker {
    public MinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(new UnitFormatter(context.getString(R.string.duration_minutes_veryshort), Increment.ofUnit()));
        setMaxValue(59);
    }
}
