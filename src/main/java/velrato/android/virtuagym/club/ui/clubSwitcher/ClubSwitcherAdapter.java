/*
 * Shows ClubSwitcherItem objects in a RecyclerView, one club_list_item row each. The list starts
 * empty, so the count is zero until setClubs is called. setClubs keeps the given list as it is,
 * without copying it, and notifies that every row changed.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

class ClubSwitcherAdapter extends RecyclerView.Adapter<ClubSwitcherItemViewHolder> {

    private List<ClubSwitcherItem> clubs = new ArrayList<>();

    @Override
    public ClubSwitcherItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_list_item, parent, false);
        return new ClubSwitcherItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClubSwitcherItemViewHolder holder, int position) {
        holder.bind(clubs.get(position));
    }

    @Override
    public int getItemCount() {
        return clubs.size();
    }

    public void setClubs(List<ClubSwitcherItem> clubs) {
        this.clubs = clubs;
        notifyDataSetChanged();
    }
}
