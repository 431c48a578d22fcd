/*
 * Feeds the drawer's single-choice metric list. It shows one row per metric with the selected
 * metric highlighted, followed by a trailing more row. Row taps go to a
 * BodyMetricSelectorListener. setMetrics replaces both the list and the highlighted metric and
 * then refreshes every row.
 */
package velrato.android.common.structure.presentation.progresstracker.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.common.R;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import java.util.List;

public class BodyMetricSelectorAdapter extends RecyclerView.Adapter<BodyMetricSelectorAdapter.BodyMetricSelectorViewHolder> {

    /**
     * Implemented in BaseProgressTrackerFragment, which forwards both calls to its presenter.
     */
    interface BodyMetricSelectorListener {
        void onMetricClicked(BodyMetricDefinition item);
        void onMoreClicked();
    }

    private BodyMetricSelectorListener listener;
    /**
     * Null until setMetrics runs, and getItemCount reads it, so setMetrics must come before the
     * list is laid out.
     */
    private List<BodyMetricDefinition> bodyMetrics;
    /**
     * Each metric row is compared against this metric by type, so it must be non-null when metric
     * rows are bound.
     */
    private BodyMetricDefinition selectedMetric;

    @Override
    public BodyMetricSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row kinds share one layout; only the view holder class differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.body_metric_selector_item, parent, false);

        BodyMetricSelectorViewHolder viewHolder;
        switch (viewType) {
            // View type 2 is the more row and 1 is a metric row, matching getItemViewType.
            case 2:
                viewHolder = new MoreItemViewHolder(view);
                break;
            default:
                viewHolder = new MetricItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BodyMetricSelectorViewHolder holder, int position) {
        if (isMoreItem(position)) {
            // The more row binds no metric.
            holder.bind(null);
        } else {
            holder.bind(bodyMetrics.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the more row. For example, 3 metrics give 4 items: positions 0 to 2
        // are metrics and position 3 is the more row. An empty list still shows the more row.
        return bodyMetrics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isMoreItem(position) ? 2 : 1;
    }

    public void setListener(BodyMetricSelectorListener listener) {
        this.listener = listener;
    }

    public void setMetrics(List<BodyMetricDefinition> bodyMetrics, BodyMetricDefinition selectedMetric) {
        this.bodyMetrics = bodyMetrics;
        this.selectedMetric = selectedMetric;
        notifyDataSetChanged();
    }

    private boolean isMoreItem(int position) {
        return position == getItemCount() - 1;
    }

    abstract class BodyMetricSelectorViewHolder extends RecyclerView.ViewHolder {

        protected TextView nameView;
        protected ImageView proIcon;

        public BodyMetricSelectorViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.bodymetric_name);
            proIcon = (ImageView) itemView.findViewById(R.id.pro_icon);
        }

        public abstract void bind(BodyMetricDefinition metricdefinition);
    }

    class MoreItemViewHolder extends BodyMetricSelectorViewHolder {

        public MoreItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BodyMetricDefinition metricdefinition) {
            // The listener is read at click time, so it must be set before any row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMoreClicked();
                }
            });

            nameView.setText(R.string.bodymetricslist_more);
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            proIcon.setVisibility(View.INVISIBLE);
        }
    }

    class MetricItemViewHolder extends BodyMetricSelectorViewHolder {

        public MetricItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final BodyMetricDefinition metricDefinition) {
            updateSelection(metricDefinition);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMetricClicked(metricDefinition);
                }
            });
            nameView.setText(metricDefinition.getName());
            proIcon.setVisibility(metricDefinition.isProOnly() ? View.VISIBLE : View.INVISIBLE);
        }

        private void updateSelection(BodyMetricDefinition metricDefinition) {
            // The background is set on every bind, so a recycled row never keeps an old highlight.
            int backgroundColor = selectedMetric.getType().equals(metricDefinition.getType()) ?
                    R.color.color_background_selected : android.R.color.transparent;
            itemView.setBackgroundResource(backgroundColor);
        }
    }
}
