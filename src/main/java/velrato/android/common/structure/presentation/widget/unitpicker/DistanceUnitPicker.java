/*
 * A radio dialog that lists KM and MILES, with labels from each unit's string resource, preselects
 * the current unit and reports the chosen unit to the listener. The dialog is its own option
 * listener: a selected index is mapped through the units list, which also sets the label order.
 * The current unit is applied in initContent, not in the constructor.
 */
package velrato.android.common.structure.presentation.widget.unitpicker;

import android.content.Context;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.ui.dialog.base.RadioDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistanceUnitPicker extends RadioDialog implements RadioDialog.OptionSelectListener {

    private final Context context;
    private final DistanceUnitPickerListener listener;
    private final DistanceUnit unit;
    /**
     * This order sets the option index: 0 is KM, 1 is MILES. buildUnitLabels builds labels in the
     * same order.
     */
    private final List<DistanceUnit> units = Arrays.asList(DistanceUnit.KM, DistanceUnit.MILES);

    public DistanceUnitPicker(Context context, DistanceUnit distanceUnit, DistanceUnitPickerListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        setTitle(R.string.settings_label_option_distance_unit);
        // buildUnitLabels reads context, so context must be assigned above this call.
        setOptions(buildUnitLabels());
        // The dialog handles its own selections and turns each index into a unit in
        // onOptionSelected.
        setListener((OptionSelectListener) this);
        unit = distanceUnit;
    }

    @Override
    protected void initContent() {
        super.initContent();
        // indexOf gives -1 when the unit is null or is neither KM nor MILES.
        selectOption(units.indexOf(unit));
    }

    @Override
    public void onOptionSelected(int option) {
        // The index maps through units, so option 1 reports MILES.
        listener.onUnitSelected(units.get(option));
    }

    public List<String> buildUnitLabels() {
        List<String> unitStrings = new ArrayList<>();
        // Labels follow the same order as units, which keeps each label at the index its unit has.
        for (DistanceUnit distanceUnit : units) {
            unitStrings.add(context.getString(distanceUnit.getUnitRes()));
        }
        return unitStrings;
    }

    public interface DistanceUnitPickerListener {
        public void onUnitSelected(DistanceUnit unit);
    }
}
