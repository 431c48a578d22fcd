/*
 * Rep picker limited to whole values from 1 to 127, labelled with an "x" suffix.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength;

import android.content.Context;
import android.util.AttributeSet;

import velrato.android.common.ui.picker.Increment;
import velrato.android.common.ui.picker.IncrementPicker;
import velrato.android.common.ui.picker.formatter.UnitFormatter;

public class SetRepPicker extends IncrementPicker {

    public SetRepPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(new UnitFormatter("x", Increment.ofUnit()));
        setMinValue(1);
        setMaxValue(127);
    }

    @Override
    public int getValue() {
        // Narrows the picker's input value to int, which is the type createSet passes to
        // ExerciseSet for reps.
        return (int) getInputValue();
    }

}
