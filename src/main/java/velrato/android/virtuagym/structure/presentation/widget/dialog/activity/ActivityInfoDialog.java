/*
 * Shows a workout activity's instructions as a numbered list in a single-OK dialog. The
 * WorkoutState is stored at construction. When initContent runs, injectViews binds the header and
 * list, then populateViews colours the header and hands the activity's instruction tags to a new
 * InstructionsAdapter. The adapter renders each Tag's name in a recycled row.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.common.structure.domain.model.tag.Tag;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses swap the layout through getContentLayoutId and extend binding and filling through
 * injectViews and populateViews.
 */
public class ActivityInfoDialog extends OkDialog {
    private final WorkoutState activity;
    @InjectView(R.id.header) TextView mHeader;
    @InjectView(R.id.instructions_list) ListView mInstructionsList;

    /**
     * Stored as the row's tag so that a recycled row skips the view lookup.
     */
    class WorkoutInstructionViewHolder extends RecyclerView.ViewHolder {
        @InjectView(android.support.design.R.id.text) TextView text;
        @InjectView(R.id.index) TextView index;

        public WorkoutInstructionViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class InstructionsAdapter extends ArrayAdapter<String> {

        /**
         * Starts empty, so the list shows no rows until setInstructions supplies data.
         */
        private List<Tag> instructions = new ArrayList<Tag>();

        public InstructionsAdapter(Context context) {
            // The -1 resource is never read because getView inflates its own row, and getCount
            // counts the Tag list instead of ArrayAdapter's items.
            super(context, -1);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            WorkoutInstructionViewHolder holder;

            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because the ListView adds the returned row itself, while
                // the parent still supplies layout params.
                view = inflater.inflate(R.layout.activity_instructions_item, parent, false);

                holder = new WorkoutInstructionViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (WorkoutInstructionViewHolder) view.getTag();
            }

            // Positions are zero-based, so position 0 shows "1." and position 4 shows "5.".
            holder.index.setText(String.format("%d.", position+1));
            holder.text.setText(instructions.get(position).getName());

            return view;
        }

        @Override
        public int getCount() {
            return instructions.size();
        }

        public void setInstructions(List<Tag> instructions) {
            // The list is kept by reference, and notifyDataSetChanged makes the ListView rebuild
            // its rows.
            this.instructions = instructions;
            notifyDataSetChanged();
        }
    }

    public ActivityInfoDialog(Context context, WorkoutState activity) {
        super(context);
        this.activity = activity;

        setTitle(R.string.dialog_activity_info_title);
        setTextColor(Virtuagym.getAccentColor(getContext()));
    }

    @Override
    protected void initContent() {
        // Views must be bound before populateViews touches them.
        injectViews();
        populateViews();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_activity_info;
    }

    protected void injectViews() {
        ButterKnife.inject(this);
    }

    protected void populateViews() {
        setHeaderColor();
        setInstructions(activity.getInstructions());
    }

    private void setHeaderColor() {
        // The header uses the action bar colour rather than the accent colour given to
        // setTextColor.
        mHeader.setTextColor(Virtuagym.getActionBarColor(getContext()));
    }

    private void setInstructions(List<Tag> instructions) {
        InstructionsAdapter adapter = new InstructionsAdapter(getContext());
        mInstructionsList.setAdapter(adapter);
        adapter.setInstructions(instructions);
    }
}
