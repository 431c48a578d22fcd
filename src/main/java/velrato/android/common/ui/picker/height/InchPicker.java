/*
 * Picker for the inches part of an imperial height; it extends NumberPicker directly, so its
 * minimum stays at the default 0, giving 0 to 11 inches with short inch labels.
 */
package velrato.android.common.ui.picker.height;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.ui.picker.Increment;
import velrato.android.common.ui.picker.formatter.UnitFormatter;

public class InchPicker extends NumberPicker {
    public InchPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(new UnitFormatter(context.getString(R.string.length_imperial_inch_veryshort), Increment.ofUnit()));
        setMaxValue(11);
    }
}
