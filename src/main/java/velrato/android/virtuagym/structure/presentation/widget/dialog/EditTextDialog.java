/*
 * Asks the user for a line of text in an OK/Cancel dialog. The setters only store values, and
 * initContent binds the EditText before setupInput pushes those values into it, so changes made
 * after that never reach the view. The keyboard is requested while the dialog shows and hidden
 * after dismiss. getInputText reads the live field.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.pro.informa.R;

public class EditTextDialog extends OkCancelDialog {

    @InjectView(R.id.input) EditText mEditText;
    private String inputText;
    private String hint;
    private int inputType;
    private int maxLength;

    public EditTextDialog(Context context, OkCancelListener okCancelListener) {
        super(context);
        setListener(okCancelListener);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_edit_text;
    }

    @Override
    protected void initContent() {
        ButterKnife.inject(this);
        setupInput();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden after the base dismiss, by switching the window's soft input
        // mode.
        super.dismiss();
        mEditText.clearFocus();
        hideKeyboard();
    }

    private void setupInput() {
        applyInputText();
        applyHint();
        applyMaxLength();
        applyInputType();
        // SRC_IN recolours the field's background drawable with the dialog text colour and keeps
        // the drawable's shape and alpha.
        mEditText.getBackground().setColorFilter(getTextColor(), PorterDuff.Mode.SRC_IN);
        // Preselecting the prefilled text makes the first keystroke replace it.
        mEditText.selectAll();
        showKeyboard();
    }

    private void applyInputText() {

        mEditText.setText(inputText);
    }

    private void applyHint() {
        mEditText.setHint(hint);
    }

    private void applyMaxLength() {

        // Zero or less leaves the layout's filters alone. For example, 20 installs one
        // LengthFilter capping input at 20 characters and replaces any filters already set.
        if(maxLength > 0) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            mEditText.setFilters(filterArray);
        }
    }

    private void applyInputType() {

        // Zero keeps the input type declared in the layout.
        if(inputType != 0) {
            mEditText.setInputType(inputType);
        }
    }

    private void showKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
    }

    /**
     * Only valid after initContent has bound mEditText, because before that the field is null.
     */
    public String getInputText() {
        return mEditText.getText().toString();
    }

    public void setInputType(int type) {
        inputType = type;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }
}
