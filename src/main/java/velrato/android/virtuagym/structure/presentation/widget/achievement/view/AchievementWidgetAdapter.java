/*
 * Backs the horizontal list with two kinds of row: one tile per achievement, then a single
 * trailing tile bound with amount. View type 0 marks an achievement position and type 1 the
 * trailing tile, and item ids, holder creation and binding all branch on it. setAchievements()
 * replaces the data and redraws every row.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AchievementWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Achievement> achievements = new ArrayList<>();
    private int amount = 0;

    public AchievementWidgetAdapter() {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged(); getItemId()
        // supplies them.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        switch (getItemViewType(position)) {
            default:
                // Type 0: the position indexes the list directly, and the achievement's own id
                // becomes the row id.
                return achievements.get(position).getId();
            case 1:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            default:
                return createItemViewHolder(parent);
            case 1:
                return createAllViewHolder(parent);
        }
    }

    @NonNull
    private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_achievement_widget_item, parent, false);
        return new AchievementWidgetItemViewHolder(view);
    }

    @NonNull
    private RecyclerView.ViewHolder createAllViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_achievement_widget_all, parent, false);
        return new AchievementWidgetAllViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder class rather than the view type; a holder of any other type is
        // left unbound.
        if (viewHolder instanceof AchievementWidgetItemViewHolder) {
            ((AchievementWidgetItemViewHolder) viewHolder).bind(achievements.get(position));
        } else if (viewHolder instanceof AchievementWidgetAllViewHolder) {
            ((AchievementWidgetAllViewHolder) viewHolder).bind(amount);
        }
    }

    @Override
    public int getItemCount() {
        // A non-empty list gets one extra trailing item that leads to all achievements
        return achievements.isEmpty() ? 0 : achievements.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 achievements, positions 0 to 2 give 0 and position 3 gives 1. An empty
        // list yields no items at all, so the trailing tile is hidden whatever amount is.
        return position < achievements.size() ? 0 : 1;
    }

    public void setAchievements(List<Achievement> achievements, int amount) {
        // Keeps the caller's list itself, not a copy; it must not be null, since getItemCount()
        // calls isEmpty() on it.
        this.achievements = achievements;
        this.amount = amount;
        notifyDataSetChanged();
    }
}
