/*
 * Feeds the dialog's RecyclerView with one club_service_item row per ClubServiceItem and leaves
 * display to ClubFinderSearchServiceItemViewHolder.bind. It keeps the list it is given, not a
 * copy, so changes ClubFinderSearch makes to the items show after the next refresh.
 */
package velrato.android.virtuagym.club.ui.clubFinder.searchDialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

class ServiceAdapter extends RecyclerView.Adapter {

    private List<ClubServiceItem> items = new ArrayList<>();

    public ServiceAdapter(List<ClubServiceItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder makes the only kind of holder; viewType is
        // ignored.
        bindItemViewHolder((ClubFinderSearchServiceItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClubFinderSearchServiceItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.club_service_item, parent, false);
        return new ClubFinderSearchServiceItemViewHolder(itemView);
    }

    public void bindItemViewHolder(ClubFinderSearchServiceItemViewHolder holder, int position) {
        ClubServiceItem item = items.get(position);

        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ClubServiceItem> items) {
        // notifyDataSetChanged rebinds every visible row, even when the same list object is passed
        // back in after a change to one item.
        this.items = items;
        notifyDataSetChanged();
    }
}
