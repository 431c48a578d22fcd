/*
 * Backs the achievement grid: setItems replaces the whole list and refreshes it, and each row
 * binds one achievement to a holder that injects its own dependencies.
 */
package velrato.android.common.structure.presentation.screen.achievement.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.common.R;
import velrato.android.common.structure.domain.model.achievement.Achievement;

import java.util.ArrayList;
import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementViewHolder> {

    private List<Achievement> items = new ArrayList<>();

    public AchievementAdapter() {
        // Stable ids let the RecyclerView match rows across notifyDataSetChanged by achievement id
        // rather than position, which requires ids to be unique within a list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AchievementViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters declared on the XML root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_achievement_item, null);
        return new AchievementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AchievementViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final AchievementViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Achievement> items) {
        // The caller's list is kept as is, not copied, and the full refresh rebinds every row.
        this.items = items;
        notifyDataSetChanged();
    }
}
