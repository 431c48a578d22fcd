/*
 * Weight picker that steps in halves from 0 to 999. Its label follows the unit of the WeightValue
 * last given to setWeight.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength;

import android.content.Context;
import android.util.AttributeSet;

import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.ui.picker.Increment;
import velrato.android.common.ui.picker.IncrementPicker;
import velrato.android.common.ui.picker.formatter.UnitFormatter;

public class SetWeightPicker extends IncrementPicker {

    private final Context context;
    private WeightValue weight;

    public SetWeightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setIncrement(Increment.ofHalf());
        setMinValue(0);
        setMaxValue(999);
    }

    public void setWeight(WeightValue weight) {
        this.weight = weight;
        // The formatter is rebuilt on each setWeight, so the suffix tracks the new unit's string
        // resource.
        String unit = context.getString(weight.getUnit().getUnitRes());
        setFormatter(new UnitFormatter(unit, Increment.ofHalf()));
        setValue(weight.getValue());
    }

    public WeightValue getWeight() {
        // Reuses the unit from the last setWeight, so setWeight must run before getWeight.
        return new WeightValue(getInputValue(), weight.getUnit());
    }

}
