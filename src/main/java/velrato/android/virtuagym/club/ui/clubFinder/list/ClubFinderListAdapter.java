/*
 * A RecyclerView adapter with a single view type: each row inflates club_list_item and binds the
 * ClubListItemModel at the same position.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

public class ClubFinderListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private List<ClubListItemModel> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates
        // ClubFinderListItemViewHolder.
        bindItemViewHolder((ClubFinderListItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClubFinderListItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_list_item, parent, false);
        return new ClubFinderListItemViewHolder(listItem);
    }

    public void bindItemViewHolder(ClubFinderListItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ClubListItemModel> newItems) {
        // Keeps the given list object itself, not a copy, and notifyDataSetChanged rebinds every
        // visible row.
        this.items = newItems;
        notifyDataSetChanged();
    }
}
