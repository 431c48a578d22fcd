/*
 * Backs a RecyclerView of connection cards, where every row inflates the same item layout into a
 * ConnectionListItemViewHolder and binds the item at its position. createItemViewHolder hands the
 * listener current at that moment to each new holder, so setListener must run before rows are
 * created; holders made earlier keep the old one. setItems swaps the list without notifying, so
 * the caller has to follow it with notifyDataSetChanged, as the fragment does.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.model.ConnectionListItem;

import java.util.ArrayList;
import java.util.List;

public class ConnectionListAdapter extends RecyclerView.Adapter {

    private ConnectionListItemViewHolder.ConnectionItemListener listener;

    private List<ConnectionListItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along but ignored, so every row shares one layout and holder type.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns
        // ConnectionListItemViewHolder.
        bindItemViewHolder((ConnectionListItemViewHolder) holder, position);
    }

    public ConnectionListItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_device_list_item, parent, false);
        return new ConnectionListItemViewHolder(view, listener);
    }

    public void bindItemViewHolder(final ConnectionListItemViewHolder itemViewHolder, int position) {
        itemViewHolder.bind(items.get(position));
    }

    /**
     * A holder that goes to the pool stops its refresh timer, which stopUpdates no longer reaches.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((ConnectionListItemViewHolder) holder).stopUpdating();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only positions that currently have a laid-out holder are reached;
     * findViewHolderForAdapterPosition returns null for the rest, and those are skipped.
     */
    public void stopUpdates(RecyclerView list) {
        for (int i = 0; i < getItemCount(); i++) {
            ConnectionListItemViewHolder holder = (ConnectionListItemViewHolder) list.findViewHolderForAdapterPosition(i);

            if (holder != null) {
                holder.stopUpdating();
            }
        }
    }

    public void setItems(List<ConnectionListItem> items) {
        // Keeps the caller's list reference as is; it must not be null, since getItemCount calls
        // size() on it.
        this.items = items;
    }

    public void setListener(ConnectionListItemViewHolder.ConnectionItemListener listener) {
        this.listener = listener;
    }
}
