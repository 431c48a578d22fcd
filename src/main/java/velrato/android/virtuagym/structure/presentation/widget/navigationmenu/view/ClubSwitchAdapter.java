/*
 * Feeds a RecyclerView with club rows: each row is inflated from the club_switch_item layout into
 * a ClubSwitchViewHolder and bound to the ClubViewModel at its position. The list starts empty, so
 * no rows show until setClubs supplies some.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

public class ClubSwitchAdapter extends RecyclerView.Adapter {

    private List<ClubViewModel> clubs = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ClubSwitchViewHolder instances.
        // viewType is ignored, so there is a single row type.
        bindClubViewHolder((ClubSwitchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createClubViewHolder(parent, viewType);
    }

    public ClubSwitchViewHolder createClubViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's XML layout params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_switch_item, parent, false);
        return new ClubSwitchViewHolder(view);
    }

    public void bindClubViewHolder(ClubSwitchViewHolder holder, int position) {
        holder.bind(clubs.get(position));
    }

    @Override
    public int getItemCount() {
        return clubs.size();
    }

    public void setClubs(List<ClubViewModel> clubs) {
        // The adapter keeps the caller's list object itself and then redraws every row. Later
        // changes to that list reach the screen only after another notify.
        this.clubs = clubs;
        notifyDataSetChanged();
    }
}
