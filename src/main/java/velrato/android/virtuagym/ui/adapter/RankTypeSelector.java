/*
 * Shows a rank type header followed by ranked users. Position 0 is a ChallengeRankTypeViewHolder
 * that fills in the rank choices and marks the selected rank, and each later position binds
 * rankedUsers.get(position - 1). The listener given to the constructor is handed to the header so
 * that it can report a chosen rank.
 */
package velrato.android.virtuagym.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.db.RankedUser;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.viewholder.ChallengeRankTypeViewHolder;
import velrato.android.virtuagym.ui.viewholder.ChallengeRankedUserViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RankTypeSelector extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Starts empty, so the list shows only the header until users are set.
     */
    private List<RankedUser> rankedUsers = new ArrayList<>(0);
    private OnRankSelectedListener listener;
    /**
     * Defaults to 0 until setSelectedRank is called, and is applied the next time the header is
     * bound.
     */
    private int selectedRank;
    /**
     * Holds the most recently bound header holder.
     */
    private ChallengeRankTypeViewHolder rankTypeViewHolder;

    public RankTypeSelector(Activity activity, OnRankSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        if(viewType == 1){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranked_user_list_item, parent, false);
            holder = new ChallengeRankedUserViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_rank_type, parent, false);
            holder = new ChallengeRankTypeViewHolder(v);
        }
        return holder;
    }

    public void setSelectedRank(int selectedRank) {
        this.selectedRank = selectedRank;
    }

    /**
     * Replaces the list without notifying; the caller has to trigger the refresh.
     */
    public void setRankedUsers(List<RankedUser> rankedUsers) {
        this.rankedUsers = rankedUsers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with 4 users the count is 5, and position 3 binds rankedUsers.get(2).
        if(holder instanceof ChallengeRankedUserViewHolder){
            ((ChallengeRankedUserViewHolder)holder).bindUser(rankedUsers.get(position-1), activity);
        } else {
            rankTypeViewHolder = (ChallengeRankTypeViewHolder) holder;
            ((ChallengeRankTypeViewHolder)holder).populateRanks(activity);
            ((ChallengeRankTypeViewHolder)holder).bindSelectedRank(listener, selectedRank);
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header.
        return rankedUsers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if(position == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    public interface OnRankSelectedListener {
        void onRankSelected(int rank);
    }
}
