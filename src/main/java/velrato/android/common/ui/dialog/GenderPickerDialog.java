package velrato.android.common.ui.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrato.android.common.structure.data.Gender;
import velrato.android.common.ui.dialog.base.RadioDialog;

/**
 * Lists male and female as radio buttons, the current gender checked. Picking one reports it to
 * the callback and closes the dialog.
 */
public class GenderPickerDialog extends RadioDialog implements RadioDialog.OptionSelectListener {
    /**
     * This order sets the option index: 0 is MALE, 1 is FEMALE.
     */
    private final List<Gender> genders = Arrays.asList(Gender.MALE, Gender.FEMALE);
    private final Gender gender;
    private final GenderPickerCallback callback;

    public GenderPickerDialog(Context context, Gender gender, GenderPickerCallback callback) {
        super(context);
        this.gender = gender;
        this.callback = callback;

        List<String> labels = new ArrayList<>();
        for (Gender option : genders) {
            labels.add(context.getString(option.getLabelRes()));
        }
        setOptions(labels);
        setListener((OptionSelectListener) this);
    }

    @Override
    protected void initContent() {
        super.initContent();
        // A user whose gender is not known yet gets no option checked.
        if (gender != null) {
            selectOption(genders.indexOf(gender));
        }
    }

    @Override
    public void onOptionSelected(int index) {
        callback.onGenderSelected(genders.get(index));
    }

    public interface GenderPickerCallback {
        void onGenderSelected(Gender gender);
    }
}
