/*
 * Turns a picker's integer position into text by multiplying it by the increment's step and
 * rendering it with the increment's format string.
 */
package velrato.android.common.ui.picker.formatter;

import android.widget.NumberPicker;

import velrato.android.common.ui.picker.Increment;

public class ScaledFormatter implements NumberPicker.Formatter {
    private Increment increment;

    public ScaledFormatter(Increment increment) {
        this.increment = increment;
    }

    @Override
    public String format(int value) {
        // The int is multiplied by the float step, so position 3 with a step of 0.5 gives 1.5.
        float scaledValue = value * increment.getStep();
        return String.format(increment.getFormat(), scaledValue);
    }
}
