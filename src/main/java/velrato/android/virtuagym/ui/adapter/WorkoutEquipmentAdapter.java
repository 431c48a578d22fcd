/*
 * Lists workout equipment names from a cursor and marks each one enabled unless its name is in the
 * disabled set from the preferences. swapCursor puts in new data and refreshes the list. Each row
 * takes its item id from column idColumn and its name from column 1. Stable ids are on, so the
 * values in the id column need to be unique for rows to keep their identity across refreshes.
 */
package velrato.android.virtuagym.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.viewholder.WorkoutEquipmentViewHolder;

public class WorkoutEquipmentAdapter extends RecyclerView.Adapter {

    /**
     * A cursor with an _id column and no rows, used in place of a null cursor in swapCursor.
     */
    protected static final Cursor EMPTY_CURSOR = new MatrixCursor(new String[]{"_id"});
    protected int idColumn;
    private Cursor cursor;
    private Context context;

    public WorkoutEquipmentAdapter(Context context) {
        // Starts with its own empty cursor, so getItemCount returns 0 until swapCursor supplies
        // data.
        this.cursor = new MatrixCursor(new String[]{"_id"});
        this.idColumn = 0;
        this.context = context;
        this.setHasStableIds(true);
    }

    public WorkoutEquipmentViewHolder createEquipmentViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.workout_equipment_list_item, parent, false);
        return new WorkoutEquipmentViewHolder(v);
    }

    public void bindEquipment(WorkoutEquipmentViewHolder holder, int position) {
        String equipment = this.getEquipmentName(position);
        // The item is enabled when its name is not in the disabled set; for example, if "Dumbbell"
        // is in that set, it is shown as disabled.
        holder.bindEquipment(equipment, !Virtuagym.prefs.getDisabledEquipment().contains(equipment), this.context);
    }

    public int getItemCount() {
        return this.cursor.getCount();
    }

    public String getEquipmentName(int position) {
        String equipment = null;
        if (this.cursor.moveToPosition(position)) {
            // The name is read from the second column by index, so any cursor passed to swapCursor
            // must hold the name there.
            equipment = this.cursor.getString(1);
        }

        return equipment;
    }

    public long getItemId(int position) {
        // When there is no id column, the adapter position itself serves as the id.
        if (this.idColumn == -1) {
            return position;
        }
        this.cursor.moveToPosition(position);
        return this.cursor.getLong(this.idColumn);
    }

    public void swapCursor(Cursor newCursor) {
        this.cursor = newCursor == null ? EMPTY_CURSOR : newCursor;
        // Column 0 is used for ids in every new cursor, whatever its column names are.
        this.idColumn = 0;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = createEquipmentViewHolder(parent, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEquipment((WorkoutEquipmentViewHolder) holder, position);
    }

}
