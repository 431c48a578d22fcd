/*
 * Base adapter for the statistics history lists. Every row inflates the same layout, and
 * subclasses choose the item model and view holder. Binding moves the inherited cursor to the row,
 * builds a new item from it and passes the shared selected position to the holder.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.adapter.CursorRecyclerAdapter;

abstract class StatisticsHistoryAdapter extends CursorRecyclerAdapter {

    /**
     * Starts at -1, so no row is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ListItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on but not used, so every row gets the same layout.
        return inflateViewHolder(parent, viewType);
    }

    abstract HistoryItem createItem(Cursor cursor);

    abstract ListItemViewHolder createItemViewHolder(View view);

    public ListItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_statistics_history_item, parent, false);
        return createItemViewHolder(view);
    }

    public void bindViewHolder(ListItemViewHolder holder, int pos) {
        cursor.moveToPosition(pos);
        holder.bind(createItem(cursor), selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
