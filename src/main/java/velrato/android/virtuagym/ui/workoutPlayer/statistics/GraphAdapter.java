/*
 * Base RecyclerView adapter for the history bar graph. For each position it moves the inherited
 * cursor to that row, turns the row into a StatisticsRow through the subclass, and hands the row
 * to GraphItemViewHolder.bind. With it go the current selection, the data column to draw, the
 * rounded-up maximum and the animation flag. Subclasses supply the row reading, column, maximum,
 * animation switch and click handling. The single selected position lives here, and
 * toggleSelection redraws only the items whose look changes.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.adapter.CursorRecyclerAdapter;

abstract class GraphAdapter extends CursorRecyclerAdapter {

    /**
     * The value -1 means nothing is selected; each holder compares this value with its own adapter
     * position.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder items, int position) {
        bindItem((GraphItemViewHolder) items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    public GraphItemViewHolder inflateItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_statistics_history_graph_item, parent, false);
        return new GraphItemViewHolder(view);
    }

    public void bindItem(GraphItemViewHolder holder, final int position) {
        // The cursor must sit on the row before readItem, because the subclass reads whatever row
        // is current.
        cursor.moveToPosition(position);
        StatisticsRow item = readItem(cursor);

        // Rounding up gives the holder an int scale: a maximum of 12.3 becomes 13, so the tallest
        // bar is drawn at 12.3/13 of full height.
        int maxValue = (int) Math.ceil(getMaxValue());

        holder.bind(item, selectedPosition, getDataIndex(), maxValue, shouldAnimate());
    }

    abstract int getDataIndex();

    abstract float getMaxValue();

    abstract StatisticsRow readItem(Cursor cursor);

    protected abstract boolean shouldAnimate();

    abstract void onItemClicked(int position);

    /**
     * No item is notified here, so the caller must refresh the list for the change to show.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    // Selecting the selected item again clears the selection
    public void toggleSelection(int newPosition) {
        if (selectedPosition == -1) {
            selectedPosition = newPosition;
            notifyItemChanged(newPosition);
        } else if (selectedPosition == newPosition) {
            selectedPosition = -1;
            notifyItemChanged(newPosition);
        } else {
            // For example, with item 2 selected and item 5 tapped, both 2 and 5 are redrawn: 2
            // loses its selected style and 5 gains it.
            int oldPosition = selectedPosition;
            selectedPosition = newPosition;
            notifyItemChanged(oldPosition);
            notifyItemChanged(newPosition);
        }
    }

    abstract void setAnimationEnabled(boolean enabled);
}
