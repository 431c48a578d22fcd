/*
 * A number picker that steps by an arbitrary Increment rather than by 1. The base picker holds
 * integer indices equal to the value divided by the step, and an optional ScaledFormatter turns
 * each index back into text. This picker keeps the real value and the unscaled max and min, and
 * refreshAll re-derives the base picker's index, maximum and allowed input keys whenever the
 * value, maximum or increment changes. When the text field loses focus, typed input is snapped to
 * the nearest step, clamped, stored and written back, and the keyboard is hidden.
 * DecimalSeparatorWatcher keeps the text to at most one decimal separator.
 */
package velrato.android.common.ui.picker;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import velrato.android.common.ui.picker.base.TextStyledPicker;
import velrato.android.common.ui.picker.formatter.ScaledFormatter;

/**
 * This class must 'fake' values to be passed to the underlying picker in order to
 * be able to provide more granular values (values are scaled by the increment step).
 */
public class IncrementPicker extends TextStyledPicker implements View.OnFocusChangeListener {

    private Increment increment;
    private ScaledFormatter formatter;

    /**
     * The real value, not the scaled index. It is also the fallback when the typed text does not
     * parse.
     */
    private float value;

    private EditText editText;

    /**
     * Bounds used for clamping, in real units. With the default max of 0, every value clamps to 0
     * until setMaxValue is called.
     */
    private int minValue = 0;
    private int maxValue = 0;

    public IncrementPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        increment = Increment.ofUnit();
        value = 0;

        setFocusableInTouchMode(true);

        // Assumes the base picker's first child is its text field.
        editText = (EditText) getChildAt(0);
        editText.setOnFocusChangeListener(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new IncrementPicker.DecimalSeparatorWatcher());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The typed text is read before anything changes: on focus gain it becomes the stored
        // value, and on focus loss it is committed.
        float previousValue = getInputValue();

        if (hasFocus) {
            value = previousValue;
            editText.selectAll();
        } else {
            setValue(previousValue);
            // Rewrites the text so it shows the snapped and clamped value instead of what was
            // typed.
            setEditTextValue(previousValue);
            hideKeyboard();
        }
    }

    public void setValue(float value) {
        this.value = value;
        refreshAll();
    }

    /**
     * Return the input value, which may not exist on the picker (eg. when typing 100.6 on a picker
     * with increment 0.5 this method returns the nearest allowed value 100.5).
     *
     * @return The closest allowed value to the input value.
     */
    public float getInputValue() {
        float returnedValue;
        float divided;

        try {
            // With step 0.5 and text 100.6, 100.6 / 0.5 = 201.2, which rounds to 201, and 201 *
            // 0.5 = 100.5. The result is then clamped.
            divided = Float.parseFloat(getEditTextValue()) / increment.getStep();
            returnedValue = Math.round(divided);
            returnedValue = returnedValue * increment.getStep();
        } catch (NumberFormatException nfe) {
            // Empty or unparseable text falls back to the last stored value.
            returnedValue = value;
        }

        return clampToRange(returnedValue);
    }

    private void setEditTextValue(float value) {
        if (formatter == null) {
            editText.setText(String.valueOf(value));
        } else {
            // The formatter receives the scaled index, not the value. For example, value 2.5 with
            // step 0.5 passes 5.
            editText.setText(formatter.format(Math.round(value / increment.getStep())));
        }
    }

    @Override
    public void setMinValue(int minValue) {
        // The minimum goes to the base picker as given, without dividing by the step and without a
        // refresh.
        this.minValue = minValue;
        super.setMinValue(minValue);
    }

    @Override
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // The base picker gets the scaled maximum later, in applyMaxValue.
        refreshAll();
    }

    public void setIncrement(Increment increment) {
        this.increment = increment;
        refreshAll();
    }

    public void setFormatter(ScaledFormatter formatter) {
        this.formatter = formatter;
        super.setFormatter(formatter);
    }

    private void refreshAll() {
        applyValue();
        applyMaxValue();
        applyKeyListener();
    }

    private void applyMaxValue() {
        // Rounded down, so the base picker never offers a value above the real max. For example,
        // max 10 with step 0.3 gives index 33.
        super.setMaxValue((int) Math.floor(maxValue / increment.getStep()));
    }

    private void applyValue() {
        // Rounded to the nearest index. For example, value 2.5 with step 0.5 gives index 5.
        super.setValue(Math.round(value / increment.getStep()));
    }

    private void applyKeyListener() {
        DigitsKeyListener keyListener;

        // Whole-number steps allow only digits. Fractional steps also allow a dot or a comma as
        // the separator.
        if (increment.getStep() % 1f == 0) {
            keyListener = DigitsKeyListener.getInstance("0123456789");
        } else {
            keyListener = DigitsKeyListener.getInstance("0123456789.,");
        }

        editText.setKeyListener(keyListener);
    }

    private String getEditTextValue() {
        /* replace comma with dot, for locales that use comma as decimal separator */
        String value = editText.getText().toString().replace(",", ".");
        // Also strips every character other than digits and dots, so "1,5" is parsed as 1.5.
        return value.replaceAll("[^\\d.]", "");
    }

    private float clampToRange(float returnedValue) {
        if (returnedValue > maxValue) {
            returnedValue = maxValue;
        }

        if (returnedValue < minValue) {
            returnedValue = minValue;
        }
        return returnedValue;
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Lets the user type at most one decimal separator, with dots and commas counted together.
     */
    class DecimalSeparatorWatcher implements TextWatcher {

        private int insertStart;
        private int insertCount;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Records where the latest change inserted text and how much, so afterTextChanged only
            // removes characters the user just added.
            insertStart = start;
            insertCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            int commaCount = countChar(str, ',');
            int dotCount = countChar(str, '.');
            int decimalCount = commaCount + dotCount;

            // Commas and dots are counted together. A second separator is removed from the text
            // that was just inserted. The deletion triggers this watcher again, which then finds
            // no inserted separator and stops.
            if (decimalCount > 1) {
                // Only the inserted range is searched, so an existing separator stays in place.
                // For example, typing "," after "1.5" removes the new comma.
                for (int i = insertStart; i < insertStart + insertCount && i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c == ',' || c == '.') {
                        s.delete(i, i + 1);
                        break;
                    }
                }
            }
        }

        private int countChar(String string, char c) {
            int count = 0;
            for (int i = 0; i < string.length(); i++) {
                if (string.charAt(i) == c) {
                    count++;
                }
            }

            return count;
        }
    }
}
