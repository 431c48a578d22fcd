/*
 * Feeds the drawer's multi-choice metric list. Each row shows a metric name, a pro icon and a
 * checkbox that is checked when the metric's type is in selectedKeys. Callers set metrics and
 * keys, optionally sort, and then call notifyDataSetChanged themselves, because the setters do not
 * notify. Checkbox changes are reported through OnMetricCheckedListener.
 */
package velrato.android.common.structure.presentation.progresstracker.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.common.R;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BodyMetricTrackerAdapter extends RecyclerView.Adapter<BodyMetricTrackerAdapter.BodyMetricTrackerViewHolder> {

    interface OnMetricCheckedListener {
        void onMetricChecked(BodyMetricDefinition metricDefinition, boolean isChecked);
    }

    private OnMetricCheckedListener listener;

    AccountType accountType;
    AccentColor accentColor;

    /**
     * Empty defaults let getItemCount return 0 before anything is set.
     */
    private List<BodyMetricDefinition> metrics = Collections.emptyList();
    private Set<String> selectedKeys = Collections.emptySet();

    @Override
    public BodyMetricTrackerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.body_metric_tracker_item, parent, false);
        return new BodyMetricTrackerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BodyMetricTrackerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return metrics.size();
    }

    public void setListener(OnMetricCheckedListener listener) {
        this.listener = listener;
    }

    public void setMetrics(List<BodyMetricDefinition> metrics) {
        // Stores the given list itself, and sortMetrics later reorders that same list.
        this.metrics = metrics;
    }

    public void setSelectedKeys(Set<String> selectedKeys) {
        this.selectedKeys = selectedKeys;
    }

    public void sortMetrics() {
        // Uses the keys set at this moment, so setSelectedKeys must come first. The order is
        // selected types first, then ordinary metrics, then pro-only metrics, each group sorted by
        // order value.
        BodyMetricComparator comparator = new BodyMetricComparator(selectedKeys);
        Collections.sort(metrics, comparator);
    }

    class BodyMetricTrackerViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView proIcon;
        private CheckBox checkBox;

        public BodyMetricTrackerViewHolder(View itemView) {
            super(itemView);
            proIcon = (ImageView) itemView.findViewById(R.id.pro_icon);
            nameView = (TextView) itemView.findViewById(R.id.bodymetric_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

        public void bind(int position) {
            final BodyMetricDefinition metricDefinition = metrics.get(position);
            nameView.setText(metricDefinition.getName());
            proIcon.setVisibility(metricDefinition.isProOnly() ? View.VISIBLE : View.INVISIBLE);
            bindCheckBox(metricDefinition, position);
        }

        private void bindCheckBox(final BodyMetricDefinition metricDefinition, int position) {
            // The listener is removed before setChecked, so restoring the state of a recycled row
            // does not report a check change.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(selectedKeys.contains(metricDefinition.getType()));
            // Without a listener the checkbox still toggles but reports nothing.
            if (listener != null) {
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        listener.onMetricChecked(metricDefinition, isChecked);
                    }
                });
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row toggles the checkbox, which reports through the checked
                    // listener just like a direct tap.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
        }

    }
}
