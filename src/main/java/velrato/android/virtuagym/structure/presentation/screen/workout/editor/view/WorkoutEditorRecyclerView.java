/*
 * Workout item list that supplies tooltips tied to its rows. When inflation finishes, it finds the
 * first visible row and the one after it. It anchors a checkbox tooltip to the first row's
 * checkbox and a long-press tooltip to the second row's whole view. The list is built only at that
 * point, so rows bound later do not change it.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions.TooltipPosition;

import java.util.ArrayList;

public class WorkoutEditorRecyclerView extends RecyclerView implements TooltipController.TooltipProvider {

    /**
     * Null until onFinishInflate runs, so getTooltips returns null before then.
     */
    private ArrayList<Tooltip> tooltips;

    public WorkoutEditorRecyclerView(Context context) {
        super(context);
    }

    public WorkoutEditorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkoutEditorRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initTooltips();
    }

    private void initTooltips() {
        tooltips = new ArrayList<>();
        // Assumes a LinearLayoutManager is set; a missing one fails here, and another type throws
        // ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        int firstVisibleIdx = linearLayoutManager.findFirstVisibleItemPosition();

        // With rows 0 and 1 on screen, this uses the holders at positions 0 and 1; a position with
        // no laid-out holder gives null.
        WorkoutEditorViewHolder firstItemViewHolder = (WorkoutEditorViewHolder) findViewHolderForAdapterPosition(firstVisibleIdx);
        WorkoutEditorViewHolder secondItemViewHolder = (WorkoutEditorViewHolder) findViewHolderForAdapterPosition(firstVisibleIdx + 1);

        // Each tooltip is added only if its row holder exists, so the list holds zero, one or two
        // entries.
        if (firstItemViewHolder != null) {
            Tooltip tooltip2 = new Tooltip("workout_edit_checkbox",
                    getResources().getString(R.string.tooltip_workout_edit_checkbox),
                    firstItemViewHolder.getCheckBox(), TooltipPosition.BOTTOM, true);
            tooltips.add(tooltip2);
        }

        if (secondItemViewHolder != null) {
            Tooltip tooltip3 = new Tooltip("workout_edit_long_press",
                    getResources().getString(R.string.tooltip_workout_edit_long_press),
                    secondItemViewHolder.getItemView(), TooltipPosition.BOTTOM, true);
            tooltips.add(tooltip3);
        }
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        return tooltips;
    }
}
