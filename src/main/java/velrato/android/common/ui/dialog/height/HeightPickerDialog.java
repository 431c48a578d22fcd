/*
 * Lets the user enter a height either in centimetres or as feet plus inches, chosen with a unit
 * spinner where position 0 means centimetres and any other position means inches. initContent
 * fills both sets of fields from the stored profile, selects the unit the profile prefers, and
 * wires the spinner so that only the matching fields are visible. The soft keyboard is forced open
 * in onStart and hidden on dismiss or cancel. A caller is expected to run validate and then read
 * getLengthValue, which returns the number in whichever unit the spinner shows.
 */
package velrato.android.common.ui.dialog.height;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.ui.dialog.base.OkCancelDialog;

/**
 * A dialog for the height picker.
 */
public class HeightPickerDialog extends OkCancelDialog {


    private EditText heightCm;
    private EditText heightFeet;
    private EditText heightInch;
    private Spinner unitSpinner;
    /**
     * Only consulted for the metric or imperial choice. fillFields reads the stored lengths
     * through its own ProfilePreferences instance.
     */
    private ProfilePreferences userProfile;
    /**
     * Kept so the keyboard helpers can cast it to FragmentActivity for its window and focus. A
     * context of any other type fails with a ClassCastException there.
     */
    private final Context context;

    public HeightPickerDialog(Context context) {
        super(context);
        this.context = context;

        userProfile = new ProfilePreferences();

        setTitle(R.string.height);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_height;
    }

    @Override
    protected void initContent() {

        heightCm = (EditText) findViewById(R.id.height_cm);
        heightFeet = (EditText) findViewById(R.id.height_feet);
        heightInch = (EditText) findViewById(R.id.height_inch);
        unitSpinner = (Spinner) findViewById(R.id.height_unit_spinner);


        // The fields are filled and the unit is selected before the spinner listener is attached,
        // so selectUnit must show the matching fields itself.
        setupFields();

        // The keyboard forced open in onStart is hidden whether the dialog closes through a
        // dismissal or through a cancel.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideKeyboard();
            }
        });

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideKeyboard();
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog starts, so the keyboard comes up again when it is shown a
        // second time.
        showKeyboard();
    }

    private void setupFields() {
        fillFields();
        selectUnit();
        setupUnitListener();
        tintFields();
    }

    private void fillFields() {
        ProfilePreferences profilePreferences = new ProfilePreferences();
        int inch = profilePreferences.getLengthInches();
        int cm = profilePreferences.getLengthCm();

        // Splits the stored total inches into whole feet and the remainder. For example, 70 inches
        // gives (70 - 10) / 12 = 5 feet and 10 inches.
        int feet = (inch - inch % 12) / 12;
        inch = inch % 12;

        // Both the centimetre and the feet/inch fields get the stored values, so switching units
        // shows the profile's own figure for that unit rather than a conversion of what was typed.
        heightCm.setText(String.valueOf(cm));
        heightFeet.setText(String.valueOf(feet));
        heightInch.setText(String.valueOf(inch));
    }

    private void selectUnit() {
        if (userProfile.usesMetricLength()) {
            selectCm();
            showCm();
        } else {
            selectInch();
            showFeetAndInch();
        }
    }

    private void setupUnitListener() {
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switching units only changes which fields are visible. The text already typed is
                // not converted.
                if (position == 0) {
                    showCm();
                } else {
                    showFeetAndInch();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    private void tintFields() {
        tintField(heightCm);
        tintField(heightFeet);
        tintField(heightInch);
    }

    private void tintField(EditText field) {
        // SRC_ATOP paints the text colour over the field's background drawable, for example its
        // underline.
        field.getBackground().setColorFilter(getTextColor(), PorterDuff.Mode.SRC_ATOP);
    }

    private void selectCm() {
        unitSpinner.setSelection(0);
    }

    private void selectInch() {
        unitSpinner.setSelection(1);
    }

    private void showFeetAndInch() {
        heightFeet.setVisibility(View.VISIBLE);
        heightInch.setVisibility(View.VISIBLE);
        heightCm.setVisibility(View.GONE);
    }

    private void showCm() {
        heightFeet.setVisibility(View.GONE);
        heightInch.setVisibility(View.GONE);
        heightCm.setVisibility(View.VISIBLE);
    }


    /**
     * Checks the fields of the unit currently selected and puts error messages on the offending
     * fields. Centimetres must be non-empty and within 30 to 250 inclusive. Feet must be non-empty
     * and within 4 to 7, and inches must be non-empty and at most 11. For example, 6 ft 12 in
     * fails on the inch field with the too-large message.
     */
    public boolean validate() {
        boolean isValid = true;

        String feetInputText = heightFeet.getText().toString();
        String inchInputText = heightInch.getText().toString();
        String cmInputText = heightCm.getText().toString();

        String emptyInputError = getContext().getString(R.string.please_enter_height);
        String tooSmallError = getContext().getString(R.string.input_error_amount_too_small);
        String tooLargeError = getContext().getString(R.string.input_error_amount_too_large);


        LengthUnit lengthUnit = getUnit();
        if (lengthUnit == LengthUnit.CM) {
            if (TextUtils.isEmpty(cmInputText)) {
                heightCm.setError(emptyInputError);
                return false;
            }

            // getCmValue turns unparseable text into 0, which then fails as too small.
            float cmAmount = getCmValue();

            boolean isCmTooBig = cmAmount > 250;
            boolean isCmTooSmall = cmAmount < 30;

            // A too-small value does not return at once, so the too-large check still runs.
            if (isCmTooSmall) {
                heightCm.setError(tooSmallError);
                isValid = false;
            }

            if (isCmTooBig) {
                heightCm.setError(tooLargeError);
                return false;
            }

        } else if (lengthUnit == LengthUnit.INCH) {

            if (TextUtils.isEmpty(feetInputText)) {
                heightFeet.setError(emptyInputError);
                return false;
            }

            if (TextUtils.isEmpty(inchInputText)) {
                heightInch.setError(emptyInputError);
                return false;
            }

            // If parsing fails, both amounts stay at 0, or feet keeps its parsed value when only
            // inches fail. Feet of 0 then also triggers the too-small error.
            float feetAmount = 0;
            float inchAmount = 0;
            try {
                feetAmount = Integer.parseInt(feetInputText);
                inchAmount = Integer.parseInt(inchInputText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                isValid = false;
            }

            boolean isFeetTooBig = feetAmount > 7;
            boolean isInchTooBig = inchAmount > 11;

            boolean isFeetTooSmall = feetAmount < 4;

            if (isFeetTooSmall) {
                heightFeet.setError(tooSmallError);
                isValid = false;
            }


            if (isFeetTooBig) {
                heightFeet.setError(tooLargeError);
                isValid = false;
            }

            if (isInchTooBig) {
                heightInch.setError(tooLargeError);
                return false;
            }

        }

        return isValid;
    }


    public LengthValue getLengthValue(){
        // The number is in centimetres or total inches, matching the spinner's unit. No conversion
        // happens between the two.
        return new LengthValue(getHeightValue(), getUnit());
    }

    private LengthUnit getUnit() {
        return isCm() ? LengthUnit.CM : LengthUnit.INCH;
    }

    private boolean isCm() {
        return (unitSpinner.getSelectedItemPosition() == 0);
    }

    private float getHeightValue() {
        return isCm() ? getCmValue() : getFeetInchValue();
    }

    private float getCmValue() {
        String cmInputText = heightCm.getText().toString();

        float cmAmount = 0;
        try {
            // The text is parsed as an int, so text with a decimal point or empty text yields 0.
            cmAmount = Integer.parseInt(cmInputText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return cmAmount;
    }

    private float getFeetInchValue() {
        String feetInputText = heightFeet.getText().toString();
        String inchInputText = heightInch.getText().toString();

        float feeAmount = 0;
        float inchAmount = 0;
        try {
            // Combines the fields into total inches. For example, 5 ft 10 in gives 12 * 5 + 10 =
            // 70.
            feeAmount = 12 * Integer.parseInt(feetInputText);
            inchAmount = Integer.parseInt(inchInputText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return inchAmount + feeAmount;
    }


    /**
     * The keyboard is shown as soon as the dialog is started, regardless of focus.
     */
    private void showKeyboard() {
        ((FragmentActivity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even when no field has requested it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Hide the keyboard.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = ((FragmentActivity) context).getCurrentFocus();
        // When an EditText has focus, the keyboard is hidden through that view's window token.
        // Otherwise the window's soft input mode is set to always hidden instead.
        boolean isEditTextFocused = currentFocus != null && EditText.class.isAssignableFrom(currentFocus.getClass());
        if (currentFocus != null && currentFocus.getWindowToken() != null && isEditTextFocused) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } else {
            ((FragmentActivity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

}
