/*
 * A radio dialog that lists KG and LBS, with labels from each unit's string resource, preselects
 * the current unit and reports the chosen unit to the listener. The dialog is its own option
 * listener: a selected index is mapped through the units list, which also sets the label order.
 * The current unit is applied in initContent, not in the constructor.
 */
package velrato.android.common.structure.presentation.widget.unitpicker;

import android.content.Context;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.ui.dialog.base.RadioDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeightUnitPicker extends RadioDialog implements RadioDialog.OptionSelectListener {

    private final Context context;
    private final WeightUnitPickerListener listener;
    private final WeightUnit unit;
    /**
     * This order sets the option index: 0 is KG, 1 is LBS. buildUnitLabels builds labels in the
     * same order.
     */
    private final List<WeightUnit> units = Arrays.asList(WeightUnit.KG, WeightUnit.LBS);

    public WeightUnitPicker(Context context, WeightUnit weightUnit, WeightUnitPickerListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        setTitle(R.string.settings_label_option_weight_unit);
        // buildUnitLabels reads context, so context must be assigned above this call.
        setOptions(buildUnitLabels());
        // The dialog handles its own selections and turns each index into a unit in
        // onOptionSelected.
        setListener((OptionSelectListener) this);
        unit = weightUnit;
    }

    @Override
    protected void initContent() {
        super.initContent();
        // indexOf gives -1 when the unit is null or is neither KG nor LBS.
        selectOption(units.indexOf(unit));
    }

    @Override
    public void onOptionSelected(int option) {
        // The index maps through units, so option 1 reports LBS.
        listener.onUnitSelected(units.get(option));
    }

    public List<String> buildUnitLabels() {
        List<String> unitStrings = new ArrayList<>();
        // Labels follow the same order as units, which keeps each label at the index its unit has.
        for (WeightUnit weightUnit : units) {
            unitStrings.add(context.getString(weightUnit.getUnitRes()));
        }
        return unitStrings;
    }

    public interface WeightUnitPickerListener {
        public void onUnitSelected(WeightUnit unit);
    }
}
