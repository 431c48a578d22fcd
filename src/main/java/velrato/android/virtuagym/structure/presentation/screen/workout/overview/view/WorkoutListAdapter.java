/*
 * Binds a list of PlanItem rows to a RecyclerView. Each holder is inflated from workout_list_item
 * and bound with its item, the injected AccountType and a desaturating color filter. The two
 * package-private fields must be filled by dependency injection before the adapter creates
 * holders. The owner then sets a click listener and supplies rows through setItems.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItem;
import velrato.android.virtuagym.structure.presentation.colorfilter.DesaturateColorFilterFactory;

import java.util.Collections;
import java.util.List;

public class WorkoutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setItems is called; passing null to setItems
     * would make getItemCount throw on size().
     */
    private List<PlanItem> items = Collections.emptyList();

    DesaturateColorFilterFactory colorFilterFactory;
    AccountType accountType;

    private ColorMatrixColorFilter colorFilter;

    private WorkoutListAdapter.ItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_list_item, parent, false);
        // Reassigned on every holder creation and shared by all later binds, so colorFilterFactory
        // must already be injected before the first layout pass.
        colorFilter = colorFilterFactory.createFilter();
        // The holder keeps the listener reference current at creation; a later
        // setItemClickListener call does not reach holders that already exist.
        return new WorkoutListAdapterViewHolder(v, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound, though this adapter only creates
        // WorkoutListAdapterViewHolder.
        if (holder instanceof WorkoutListAdapterViewHolder) {
            ((WorkoutListAdapterViewHolder) holder).bind(items.get(position), accountType, colorFilter);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(WorkoutListAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<PlanItem> items) {
        // The list is stored by reference, not copied; notifyDataSetChanged makes the RecyclerView
        // rebind every visible row against it.
        this.items = items;
        notifyDataSetChanged();
    }

    interface ItemClickListener {
        void onItemClick(PlanItem item);
    }
}
