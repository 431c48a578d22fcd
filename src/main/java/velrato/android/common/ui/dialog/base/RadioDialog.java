/*
 * Cancel dialog that lists string options as radio buttons and reports the index of the tapped
 * one. The constructor injects a density converter and installs a cancel listener that closes the
 * dialog. Subclasses pass options through setOptions before creation, and initContent turns them
 * into OptionButtons at the top of the layout's radio group. A tap calls the OptionSelectListener
 * with the index, then cancels the dialog.
 */
package velrato.android.common.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Collections;
import java.util.List;

import velrato.android.common.R;
import velrato.android.common.structure.domain.conversion.DensityConverter;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.DialogComponentFactory;

/**
 * RadioGroup.OnClickListener resolves to View.OnClickListener, inherited by RadioGroup, so the
 * dialog serves as every radio button's click handler.
 */
public abstract class RadioDialog extends CancelDialog implements RadioGroup.OnClickListener {
    private List<String> options = Collections.EMPTY_LIST;
    private RadioGroup optionGroup;
    private OptionSelectListener optionSelectListener;

    /**
     * Package-private so RadioDialogMembersInjector can assign it. It is set inside the
     * constructor, before any option button is built.
     */
    DensityConverter dpConverter;

    public RadioDialog(Context context) {
        super(context);

        DialogComponentFactory.builder()
                .applicationComponent(AppComponentProvider.getApplicationComponent())
                .build()
                .inject(this);

        // By default the cancel button closes the dialog. Calling setListener with a CancelListener replaces this.
        setListener(new CancelDialog.CancelListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.cancel();
            }
        });
    }

    public void setListener(OptionSelectListener listener) {
        this.optionSelectListener = listener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.radio_group;
    }

    protected void setOptions(List<String> options) {
        this.options = options;
    }

    @Override
    protected void initContent() {
        optionGroup = (RadioGroup) findViewById(R.id.radio_group);

        addOptionButtons();

        int numRadioButtons = optionGroup.getChildCount();
        for (int i=0; i < numRadioButtons; i++) {
            View radioButton = optionGroup.getChildAt(i);
            // Every RadioButton child gets this handler, including any the layout itself holds,
            // not only the added options.
            if (radioButton instanceof RadioButton) {
                radioButton.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Options are inserted at positions 0 to n-1, so the child index matches the option index:
        // with options A, B, C, tapping B gives 1. The select listener must be set before a tap.
        int index = optionGroup.indexOfChild(v);
        optionSelectListener.onOptionSelected(index);
        cancel();
    }

    protected void selectOption(int index) {
        checkOption(index);
    }

    private void addOptionButtons() {
        for (int i=0; i < options.size(); i++) {
            String option = options.get(i);

            OptionButton button = new OptionButton(getContext(), option);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getContext().getResources().getDimensionPixelSize(R.dimen.text_subhead));

            // This replaces the top and bottom padding set in the OptionButton constructor,
            // leaving only a 16dp left inset.
            button.setPadding(dpConverter.dpToPx(16.0F), 0, 0, 0);
            optionGroup.addView(button, i);

            RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) button.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            button.setLayoutParams(lp);
        }
    }

    private void checkOption(int optionIndex) {
        if (!options.isEmpty()) {
            // Needs initContent to have run and an index from 0 to the option count minus 1. An
            // empty list skips the check entirely.
            OptionButton button = (OptionButton) optionGroup.getChildAt(optionIndex);
            button.setChecked(true);
        }
    }

    class OptionButton extends AppCompatRadioButton {
        public OptionButton(Context context, String text) {
            super(context);
            setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            int contentSpacing = getResources().getDimensionPixelSize(R.dimen.content_spacing);
            setPadding(0, contentSpacing, 0, contentSpacing);

            setTextColor(getResources().getColor(R.color.fg_text_primary));

            tintButton();
            setText(text);
        }

        private void tintButton() {
            // Uses the dialog's text colour at construction time, so setTextColor must come before
            // creation to affect the tint.
            CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(RadioDialog.this.getTextColor()));
        }
    }

    public interface OptionSelectListener {
        void onOptionSelected(int index);
    }
}
