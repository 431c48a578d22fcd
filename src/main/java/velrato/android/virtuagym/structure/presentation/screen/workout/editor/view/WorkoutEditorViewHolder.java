/*
 * Row holder for the workout editor list that exposes the row's checkbox and root view, which the
 * list uses as anchors for its tooltips.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.InjectView;

public class WorkoutEditorViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.checkbox) protected CheckBox mCheckBox;

    /**
     * Protected, so only subclasses or same-package code can create holders.
     */
    protected WorkoutEditorViewHolder(View itemView) {
        super(itemView);
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    public View getItemView() {
        return itemView;
    }
}
