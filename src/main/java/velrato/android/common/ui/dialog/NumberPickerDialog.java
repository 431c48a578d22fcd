package velrato.android.common.ui.dialog;

import android.content.Context;

import velrato.android.common.R;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.picker.Increment;
import velrato.android.common.ui.picker.IncrementPicker;
import velrato.android.common.ui.picker.formatter.UnitFormatter;

/**
 * OK/Cancel dialog with one number picker that steps by the increment and shows the unit after
 * the number. Value, maximum, increment and unit are handed to the picker when the content is
 * built, so they must be set before the dialog is shown.
 */
public class NumberPickerDialog extends OkCancelDialog implements BaseDialog {
    private IncrementPicker picker;
    private float value;
    private int maxValue;
    private Increment increment = Increment.ofUnit();
    private String unitLabel;

    public NumberPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_content_number_picker;
    }

    @Override
    protected void initContent() {
        picker = (IncrementPicker) findViewById(R.id.number_picker);
        picker.setFormatter(new UnitFormatter(unitLabel, increment));
        picker.setIncrement(increment);
        picker.setMaxValue(maxValue);
        picker.setValue(value);
        picker.setDividerColor(getTextColor());
    }

    /**
     * The value on the picker, which includes what the user typed or scrolled to.
     */
    @Override
    public float getValue() {
        return picker.getInputValue();
    }

    @Override
    public void setValue(float value) {
        this.value = value;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setIncrement(Increment increment) {
        this.increment = increment;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }
}
