/*
 * Shows challenge rows from a cursor. Each row is inflated from challenge_grid_item, read from the
 * cursor into a ChallengeInfo by the base class, and bound together with the activity. The click
 * listeners are passed to each holder when that holder is created.
 */
package velrato.android.virtuagym.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.db.ChallengeInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.viewholder.ChallengeViewHolder;

public class ChallengeAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Read only in onCreateViewHolder, so a listener set after holders exist does not reach those
     * holders; set both listeners before the list is shown.
     */
    private ChallengeViewHolder.OnJoinClickListener joinClickListener;
    private ChallengeViewHolder.OnChallengeClickListener challengeClickListener;

    public ChallengeAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.challenge_grid_item, null);
        ChallengeViewHolder challengeViewHolder = new ChallengeViewHolder(v);
        if(challengeClickListener != null){
            challengeViewHolder.setChallengeClickListener(challengeClickListener);
        }
        if(joinClickListener != null){
            challengeViewHolder.setJoinClickListener(joinClickListener);
        }
        return challengeViewHolder;
    }

    /**
     * getItem returns null when the cursor cannot move to the position or the model cannot be
     * built, and that null is passed on to bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChallengeViewHolder) holder).bind(getItem(ChallengeInfo.class, position), activity);
    }

    public void setJoinClickListener(ChallengeViewHolder.OnJoinClickListener joinClickListener) {
        this.joinClickListener = joinClickListener;
    }

    public void setChallengeClickListener(ChallengeViewHolder.OnChallengeClickListener challengeClickListener) {
        this.challengeClickListener = challengeClickListener;
    }
}
