/*
 * RecyclerView adapter that shows one BodyCompositionItem per row. It inflates the same row layout
 * for every position and passes the item to BodyCompositionListViewHolder.bind.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.BodyCompositionItem;

import java.util.ArrayList;
import java.util.List;

public class BodyCompositionListAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this with the caller's list itself. The adapter never notifies
     * RecyclerView of changes, so a caller that edits the list must call the notify methods.
     */
    private List<BodyCompositionItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders and it ignores
        // viewType.
        bindItemViewHolder((BodyCompositionListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BodyCompositionListAdapter(List<BodyCompositionItem> segments) {
        this.items = segments;
    }

    public BodyCompositionListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent's
        // layout params still apply to the inflated root.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_tracker_body_composition_list_item, parent, false);
        return new BodyCompositionListViewHolder(view);
    }

    public void bindItemViewHolder(BodyCompositionListViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
