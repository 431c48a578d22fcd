/*
 * A radio-choice dialog of time frames, titled from the time_frame string, which checks one option
 * when its content is built.
 */
package velrato.android.common.structure.presentation.progresstracker.view.graph;

import android.content.Context;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.ui.dialog.base.RadioDialog;

import java.util.List;

public class TimeFrameDialog extends RadioDialog {

    private int selectedIndex;

    /**
     * The listener receives the chosen option's position within timeFrames.
     */
    public TimeFrameDialog(Context context, List<String> timeFrames,
                           OptionSelectListener listener, int selectedTimeFrame) {
        super(context);
        setListener(listener);
        setTitle(context.getString(R.string.time_frame));
        setOptions(timeFrames);
        this.selectedIndex = selectedTimeFrame;
    }

    /**
     * The stored index is selected after super.initContent, so the base class content already
     * exists when an option is checked.
     */
    @Override
    protected void initContent() {
        super.initContent();
        selectOption(selectedIndex);
    }

    /**
     * Replaces the index given to the constructor; it must be set before the dialog is shown.
     */
    public void setPreselectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
