/*
 * Floating action button that also supplies tooltips: once its layout inflation finishes, it
 * builds one tooltip anchored to itself and shown above the button. It hands back that same list
 * whenever a tooltip controller asks. The fragment merges this list with the recycler view's list
 * to form the screen's full tooltip set.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions.TooltipPosition;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;

import java.util.ArrayList;

public class WorkoutEditorFAB extends FloatingActionButton implements TooltipController
        .TooltipProvider {

    /**
     * Created at construction, so getTooltips returns an empty list rather than null before
     * inflation finishes; the list itself is returned, so callers share it.
     */
    private ArrayList<Tooltip> tooltips = new ArrayList<>();

    public WorkoutEditorFAB(Context context) {
        super(context);
    }

    public WorkoutEditorFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkoutEditorFAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WorkoutEditorFAB(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once per inflation after the children exist; each further call to addTooltip would
        // append another copy of the same tooltip.
        addTooltip();
    }

    /**
     * The tooltip is keyed "workout_edit_add_activity", takes its text from a string resource and
     * is anchored to this button at the TOP position.
     */
    private void addTooltip() {
        Tooltip tooltip1 = new Tooltip("workout_edit_add_activity",
                getResources().getString(R.string.tooltip_workout_edit_add_activity),
                this, TooltipPosition.TOP, true);

        tooltips.add(tooltip1);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        return tooltips;
    }
}
