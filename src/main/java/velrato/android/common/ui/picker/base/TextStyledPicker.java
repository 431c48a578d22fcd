package velrato.android.common.ui.picker.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * Base picker that restyles NumberPicker's inner edit text each time a formatter is set. It
 * reaches private framework fields by reflection and does nothing if they are missing.
 */
public abstract class TextStyledPicker extends NumberPicker {

    public TextStyledPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFormatter(Formatter formatter) {
        super.setFormatter(formatter);
        styleInputText();
    }

    /**
     * Reflection failures are swallowed, so the picker just keeps its default look.
     */
    private void styleInputText() {
        try {
            Field inputTextField = NumberPicker.class.getDeclaredField("mInputText");
            inputTextField.setAccessible(true);
            EditText inputText = (EditText) inputTextField.get(this);
            // Clears the input filters that NumberPicker put on its own edit text.
            inputText.setFilters(new InputFilter[]{});
            // Raw pixels, not dp, so the added height differs across screen densities.
            inputText.setPadding(0, 50, 0, 50);
        } catch(IllegalAccessException e) {
            //can occur, ignore
        } catch(NoSuchFieldException e) {
            //can occur, ignore
        } catch(IllegalArgumentException e) {
            //can occur, ignore
        }
    }

    /**
     * This method is a workaround that accesses an undocumented Android field in NumberPicker
     * named mSelectionDivider. This field cannot be accessed directly so we have to call them through
     * a set of reflection APIs.
     *
     * @param color The color for the divider
     */
    public void setDividerColor(int color) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(this, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Only the first field with this name is set. If no such field exists, the divider
                // is left unchanged.
                break;
            }
        }
    }
}
