package velrato.android.common.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.EditText;
import android.widget.TextView;

import velrato.android.common.R;
import velrato.android.common.ui.dialog.base.OkCancelDialog;

/**
 * OK/Cancel dialog where the number is typed into a text field, with the unit shown beside it.
 * Used where a picker would need too many steps.
 */
public class SimpleEditDialog extends OkCancelDialog implements BaseDialog {
    private EditText input;
    private float value;
    private int maxValue;
    private String unitLabel;

    public SimpleEditDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_content_simple_edit;
    }

    @Override
    protected void initContent() {
        input = (EditText) findViewById(R.id.input);
        TextView unitView = (TextView) findViewById(R.id.unit_label);

        input.setText(String.valueOf(value));
        input.getBackground().setColorFilter(getTextColor(), PorterDuff.Mode.SRC_IN);
        // Selecting everything lets the first keystroke replace the shown value.
        input.selectAll();
        unitView.setText(unitLabel);
    }

    /**
     * The typed number, at most the maximum. Text that is no number gives the value that was set.
     */
    @Override
    public float getValue() {
        float typedValue;
        try {
            // A comma is read as the decimal separator too, e.g. "72,35" gives 72.35.
            typedValue = Float.parseFloat(input.getText().toString().replace(",", "."));
        } catch (NumberFormatException e) {
            typedValue = value;
        }
        return Math.min(typedValue, maxValue);
    }

    @Override
    public void setValue(float value) {
        this.value = value;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }
}
