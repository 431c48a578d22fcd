/*
 * Picker for hundredths of a second: UnitFormatter appends the short hundredths unit to each
 * scaled value, and the maximum of 99 keeps the entry below one full second.
 */
package velrato.android.common.ui.picker.duration;

import android.content.Context;
import android.util.AttributeSet;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.ui.picker.Increment;
import velrato.android.common.ui.picker.IncrementPicker;
import velrato.android.common.ui.picker.formatter.UnitFormatter;

public class HundredthOfSecondPicker extends IncrementPicker {
    public HundredthOfSecondPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(new UnitFormatter(context.getString(R.string.duration_hundredth_seconds_veryshort), Increment.ofUnit()));
        setMaxValue(99);
    }
}
