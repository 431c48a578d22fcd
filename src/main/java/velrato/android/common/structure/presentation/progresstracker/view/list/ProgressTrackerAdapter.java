/*
 * RecyclerView adapter whose rows show a body metric's date, its formatted value, and a checkbox
 * used while selection is on. Selection state lives in selectedItems rather than in the view
 * holders, so it survives recycling. Each bind restores a row's checkbox from that list, and each
 * toggle updates the list and publishes the change through MeasurementEvents. enableSelection and
 * disableSelection rebind every row to show or hide the checkboxes and to switch row clicks on or
 * off. setItems and setBodyMetricDefinition don't notify, so callers must call
 * notifyDataSetChanged afterwards.
 */
package velrato.android.common.structure.presentation.progresstracker.view.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.presentation.progresstracker.MeasurementEvents;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for body metric rows with optional checkbox selection. Its valueFormatter and formatter
 * fields are filled by injection, so they stay null when the adapter is built with the plain
 * constructor.
 */
public class ProgressTrackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    MetricValueFormatter valueFormatter;
    DateFormatter formatter;

    private BodyMetricDefinition bodyMetricDefinition;
    /**
     * Starts empty, so the adapter reports zero rows until setItems is called; a null list would
     * fail in getItemCount.
     */
    private List<BodyMetric> items = Collections.emptyList();
    /**
     * Neither setItems nor disableSelection clears it, so selections outlive both; items are
     * matched by BodyMetric equality.
     */
    private List<BodyMetric> selectedItems = new ArrayList<>();

    private boolean selectionEnabled = false;

    public ProgressTrackerAdapter() {
        // Stable IDs come from getItemId, so timestamps must be unique within the list; two
        // metrics in the same millisecond would share an ID.
        setHasStableIds(true);
    }

    public void setItems(List<BodyMetric> items) {
        this.items = items;
    }

    public void setBodyMetricDefinition(BodyMetricDefinition bodyMetricDefinition) {
        this.bodyMetricDefinition = bodyMetricDefinition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.body_metric_list_item, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getTimestamp().getMillis();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void enableSelection() {
        selectionEnabled = true;
        notifyDataSetChanged();
    }

    public void disableSelection() {
        selectionEnabled = false;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        private TextView valueView;
        private CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.date);
            valueView = (TextView) itemView.findViewById(R.id.value);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

        public void bind(final BodyMetric entry) {
            bindDate(entry);
            bindValue(entry);
            bindCheckBox(entry);
            bindClickListener(entry);
        }

        private void bindClickListener(final BodyMetric entry) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the checkbox fires its CheckedChangeListener, so a row click takes
                    // the same selection path as tapping the box.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
            // setOnClickListener makes the view clickable, so this call has to come after it to
            // turn row clicks off outside selection mode.
            itemView.setClickable(selectionEnabled);
        }

        private void bindCheckBox(final BodyMetric item) {
            // A recycled checkbox still carries the previous item's listener; clearing it first
            // keeps setChecked from adding or removing that item and publishing a false event.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(selectedItems.contains(item));
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(item));
            checkBox.setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);
        }

        private void bindDate(final BodyMetric item) {
            Moment timestamp = item.getTimestamp();
            String date;
            if (timestamp.isToday()) {
                date = itemView.getResources().getString(R.string.today);
            } else if (timestamp.isYesterday()) {
                date = itemView.getResources().getString(R.string.yesterday);
            } else {
                // Dates other than today and yesterday use the device locale and need formatter to
                // be injected.
                date = formatter.format(DateFormatter.DatePattern._JANUARY_1, timestamp, itemView.getResources().getConfiguration().locale);
                if (!timestamp.isThisYear()) {
                    int year = timestamp.getYear();
                    // Locale.ENGLISH only governs this format call, so the year is written with
                    // ASCII digits.
                    date = String.format(Locale.ENGLISH, "%s (%d)", date, year);
                }
            }
            dateView.setText(date);
        }

        private void bindValue(final BodyMetric item) {
            // bodyMetricDefinition is passed as it stands, null included, so it must be set before
            // rows are bound.
            String value = valueFormatter.formatValue(item, bodyMetricDefinition);
            valueView.setText(value);
        }

        class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

            private BodyMetric item;

            public CheckedChangeListener(BodyMetric item) {
                this.item = item;
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedItems.add(item);
                } else {
                    selectedItems.remove(item);
                }

                // Published on every change, including those caused by a row click.
                MeasurementEvents.getInstance().publishMeasurement(item, isChecked);
            }
        }
    }
}
