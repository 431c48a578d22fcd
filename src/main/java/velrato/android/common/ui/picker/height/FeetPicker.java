/*
 * Picker for the feet part of a height, limited to 4 through 7 and labelled with the short
 * imperial feet unit, so feet values outside that span cannot be picked.
 */
package velrato.android.common.ui.picker.height;

import android.content.Context;
import android.util.AttributeSet;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.ui.picker.Increment;
import velrato.android.common.ui.picker.IncrementPicker;
import velrato.android.common.ui.picker.formatter.UnitFormatter;

public class FeetPicker extends IncrementPicker {
    public FeetPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(new UnitFormatter(context.getString(R.string.length_imperial_feet_veryshort), Increment.ofUnit()));
        setMinValue(4);
        setMaxValue(7);
    }
}
