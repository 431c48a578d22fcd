/*
 * List row for a cardio history entry. The constructor inflates the cardio content layout into the
 * card and keeps its duration, distance and speed views. bindContent, called last by the base
 * bind, casts the entry to CardioHistoryItem and fills those three views. Distance and speed go
 * through the base formatValue, which drops a trailing zero decimal.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.support.v7.widget.CardView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;

class ListItemCardioViewHolder extends ListItemViewHolder {

    @InjectView(R.id.card)
    CardView cardView;

    private TextView durationView;
    private TextView distanceView;
    private TextView speedView;

    public ListItemCardioViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // Inflate the cardio content into the card
        ViewGroup parentContainer = (ViewGroup) itemView.findViewById(R.id.card);
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // The card is passed as parent so the content's layout params resolve against it, and
        // attachToRoot is false because the view is added explicitly on the next line.
        View content = inflater.inflate(R.layout.activity_statistics_history_item_card_content_cardio, parentContainer, false);
        parentContainer.addView(content);

        durationView = (TextView) content.findViewById(R.id.duration);
        distanceView = (TextView) content.findViewById(R.id.distance);
        speedView = (TextView) content.findViewById(R.id.speed);
    }

    @Override
    void bindContent(HistoryItem historyItem) {
        // The cast fails for anything but a CardioHistoryItem, so this holder must only be paired
        // with cardio entries.
        CardioHistoryItem item = (CardioHistoryItem) historyItem;
        bindDuration(item);
        bindDistance(item);
        bindSpeed(item);
    }

    private void bindDuration(CardioHistoryItem item) {
        // formatElapsedTime takes seconds: 3725 is shown as "1:02:05".
        durationView.setText(DateUtils.formatElapsedTime(item.duration));
    }

    private void bindDistance(CardioHistoryItem item) {
        // For example, 5.0 is formatted as "5.0", trimmed to "5", and followed by the metric
        // distance unit. 5.4 keeps its decimal. A locale that uses a comma gives "5,0", which
        // formatValue also trims.
        String layoutString = String.format("%s %s", formatValue(String.format("%.1f", item.distance)), itemView.getResources().getString(R.string.distance_unit_metric));
        distanceView.setText(layoutString);
    }

    private void bindSpeed(CardioHistoryItem item) {
        String layoutString = String.format("%s %s", formatValue(String.format("%.1f", item.speed)), itemView.getResources().getString(R.string.speed_unit_metric));
        speedView.setText(layoutString);
    }
}
