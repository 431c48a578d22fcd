/*
 * List row for a strength history entry, with one line per set. The constructor inflates a sets
 * container into the card. bindContent empties the container and inflates one set row for each
 * entry in reps. A short-lived inner holder fills each row with the 1-based set number, the reps
 * and, when weights exist, the weight in the user's unit.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.pro.informa.R;

class ListItemStrengthViewHolder extends ListItemViewHolder {

    @InjectView(R.id.card)
    CardView cardView;

    private final LinearLayout setsContainer;

    public ListItemStrengthViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);

        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // cardView must already be injected here because it is the parent used for the container's
        // layout params.
        setsContainer = (LinearLayout) inflater.inflate(R.layout.activity_statistics_history_item_card_content_strength, cardView, false);

        cardView.addView(setsContainer);
    }

    @Override
    void bindContent(HistoryItem historyItem) {
        StrengthHistoryItem item = (StrengthHistoryItem) historyItem;
        bindSets(item);
    }

    private void bindSets(StrengthHistoryItem item) {
        // Holders are recycled, so the rows from a previously bound entry are removed before the
        // new sets are added.
        setsContainer.removeAllViews();

        // The number of rows follows reps.length, and the weights are read at the same index.
        for (int idx = 0; idx < item.reps.length; idx++) {
            bindSet(item, idx);
        }
    }

    private void bindSet(StrengthHistoryItem item, int position) {
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        View setItemView = inflater.inflate(R.layout.activity_statistics_history_item_set, setsContainer, false);
        setsContainer.addView(setItemView);

        // The set holder is not kept; the row's views keep their text after it is dropped.
        ListItemSetItemViewHolder viewHolder = new ListItemSetItemViewHolder(setItemView);
        viewHolder.bind(item, position);
    }

    class ListItemSetItemViewHolder {
        @InjectView(R.id.set_number)
        TextView numberView;

        @InjectView(R.id.set_reps)
        TextView repView;

        @InjectView(R.id.set_weight)
        TextView weightView;

        private final Resources resources;

        public ListItemSetItemViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
            resources = itemView.getContext().getResources();
        }

        public void bind(StrengthHistoryItem item, int position) {
            bindNumber(position);
            bindReps(item, position);
            bindWeight(item, position);
        }

        private void bindNumber(int position) {
            // Positions start at 0 but are shown from 1: position 0 is passed as 1 to the edit_set
            // string.
            numberView.setText(resources.getString(R.string.edit_set, position + 1));
        }

        private void bindReps(StrengthHistoryItem item, int position) {
            // For example, 12 reps is shown as "12 x".
            String layoutString = String.format("%d x", item.reps[position]);
            repView.setText(layoutString);
        }

        private void bindWeight(StrengthHistoryItem item, int position) {
            // With no weights the weight view keeps whatever text its freshly inflated layout has.
            if (item.weights == null || item.weights.length == 0) {
                return;
            }

            // For example, a weight of 20.0 becomes "20", followed by the metric or imperial unit
            // depending on the user's weight preference.
            String layoutString = String.format("%s %s", formatValue(String.format("%.1f", item.weights[position])), resources.getString(BaseApplication.prefs.usesMetricWeight() ? R.string.weight_unit_metric : R.string.weight_unit_imperial));
            weightView.setText(layoutString);
        }
    }
}
