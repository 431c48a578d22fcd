/*
 * Shows group rows from a cursor, each read into a GroupInfo and bound with the activity. The row
 * layout defaults to group_grid_item and can be replaced.
 */
package velrato.android.virtuagym.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.viewholder.GroupViewHolder;

public class GroupAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    private int layoutResId = R.layout.group_grid_item;
    private Activity activity;
    private GroupViewHolder.GroupClickListener listener;

    /**
     * Affects only holders created afterwards, so call it before the adapter is attached.
     */
    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public GroupAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Like the layout, the listener reaches holders only when they are created.
     */
    public void setClickListener(GroupViewHolder.GroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching to it, so the layout's own params are
        // kept.
        View v = LayoutInflater.from(activity).inflate(layoutResId, parent, false);
        GroupViewHolder challengeViewHolder = new GroupViewHolder(v);
        if(listener != null){
            challengeViewHolder.setListener(listener);
        }
        return challengeViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GroupViewHolder) holder).bind(getItem(GroupInfo.class, position), activity);
    }
}
