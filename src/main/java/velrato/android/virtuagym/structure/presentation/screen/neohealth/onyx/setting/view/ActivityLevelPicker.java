/*
 * Shows a single-choice dialog listing every ActivityLevel constant and reports the chosen one to
 * a listener. Option labels are built from the levels list in its order, so an option's index is
 * also its index into that list, which is how a tap is turned back into a level. A preselected
 * level is marked when the dialog content is initialised, matched by id.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view;

import android.content.Context;

import velrato.android.common.ui.dialog.base.RadioDialog;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.ActivityLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityLevelPicker extends RadioDialog implements RadioDialog.OptionSelectListener{

    public interface ActivityLevelListener {
        void onActivityLevelSelected(ActivityLevel activityLevel);
    }

    private final Context context;
    private ActivityLevel selectedLevel;
    private List<ActivityLevel> levels = Arrays.asList(ActivityLevel.values());
    private ActivityLevelListener listener;

    public ActivityLevelPicker(Context context, ActivityLevelListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // buildLevelLabels reads the context field, so the field has to be assigned before this
        // call.
        setOptions(buildLevelLabels());
        setTitle(R.string.device_setting_activity_level);
        setListener(this);
    }

    @Override
    protected void initContent() {
        super.initContent();
        // Nothing else calls updateSelection, so setSelectedLevel has to be called before this
        // runs for the preselected option to appear marked.
        updateSelection();
    }

    private List<String> buildLevelLabels() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            ActivityLevel level = levels.get(i);
            result.add(context.getString(level.getLabelResId()));
        }
        return result;
    }

    // Marks the option whose id matches the preselected level.
    private void updateSelection() {
        if(selectedLevel != null) {
            for (int i = 0; i < levels.size(); i++) {
                   if (levels.get(i).getId() ==  selectedLevel.getId()) selectOption(i);
            }
        }
    }

    public void setSelectedLevel(ActivityLevel level) {
        this.selectedLevel = level;
    }

    @Override
    public void onOptionSelected(int whichSelected) {
        // The index comes from the same list the labels were built from, so option 0 maps to the
        // first ActivityLevel constant; the listener is used without a null check, so the one
        // passed to the constructor must not be null.
        listener.onActivityLevelSelected(levels.get(whichSelected));
    }
}
