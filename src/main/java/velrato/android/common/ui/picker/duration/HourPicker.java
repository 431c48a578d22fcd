/*
 * Picker for the hours part of a duration: UnitFormatter labels each value with the short hours
 * unit, and the maximum is 23, one less than the hours in a day.
 */
package velrato.android.common.ui.picker.duration;

import android.content.Context;
import android.util.AttributeSet;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.ui.picker.Increment;
import velrato.android.common.ui.picker.IncrementPicker;
import velrato.android.common.ui.picker.formatter.UnitFormatter;

public class HourPicker extends IncrementPicker {
    public HourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(new UnitFormatter(context.getString(R.string.duration_hours_veryshort), Increment.ofUnit()));
        setMaxValue(23);
    }
}
