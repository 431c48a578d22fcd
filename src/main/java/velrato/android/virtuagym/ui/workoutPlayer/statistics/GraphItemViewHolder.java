/*
 * Draws one statistics row as a vertical bar with a value label and a "day month" caption. bind
 * wires a click listener that posts a PositionClickEvent on the bus, then sizes the bar against
 * the shared maximum, writes the date and applies the selected or unselected style. The style
 * depends on the global primary-club preference: with a club, the accent colour is used and
 * selection shows through opacity; without one, separate colour resources mark the selected bar.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

class GraphItemViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.date)
    TextView dateView;

    @InjectView(R.id.bar_progress)
    FrameLayout barProgressView;

    @InjectView(R.id.bar_value)
    TextView barValueView;

    public GraphItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void bind(final StatisticsRow item, int selectedPosition, int dataIndex, int maxValue, boolean shouldAnimate) {
        setClickListener(item);
        bindBar(item, dataIndex, maxValue, shouldAnimate);
        bindDate(item);
        applySelectionStyle(selectedPosition);
    }

    private void setClickListener(StatisticsRow item) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read when the click happens, not at bind time, so the
                // event reflects the item's current place in the list.
                BusProvider.getBus().post(new PositionClickEvent(getAdapterPosition()));
            }
        });
    }

    private void bindBar(final StatisticsRow item, int dataIndex, int maxValue, boolean shouldAnimate) {
        // dataIndex picks which column of the row is drawn: the raw number sets the height and the
        // formatted text becomes the label.
        float value = item.getRawValue(dataIndex);
        String valueString = item.getFormattedValue(dataIndex);

        // The bar for the maximum value is 80dp high
        float dimensionInDp = 80.0f;
        // The dp value is turned into pixels for this screen's density.
        float dimensionInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimensionInDp, itemView.getResources().getDisplayMetrics());

        // Float division scales the value to the bar height. For example, a value of 6 with a
        // maxValue of 12 on a density-2 screen gives 80dp = 160px, so round(0.5 * 160) = 80px.
        int newHeight = Math.round((value / maxValue) * dimensionInPixels);

        if (shouldAnimate) {
            // The animation starts from the bar's current measured height, so a rebound holder
            // grows or shrinks from its previous bar over 400 ms.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(barProgressView.getMeasuredHeight(), newHeight);
            valueAnimator.setDuration(400);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame writes the height into the layout params and requests a new
                    // layout so the change is drawn.
                    barProgressView.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                    barProgressView.requestLayout();
                }
            });
            valueAnimator.start();
        } else {
            barProgressView.getLayoutParams().height = newHeight;
            barProgressView.requestLayout();
        }

        barValueView.setText(valueString);
    }

    private void applySelectionStyle(int selectedPosition) {
        int color = 0;
        // With a primary club, every bar has the accent colour and the selected one is fully
        // opaque while the rest are at half alpha. Without a club, the selected bar gets its own
        // colour resource.
        if (Virtuagym.prefs.hasPrimaryClub()) {
            color = Virtuagym.getAccentColor(itemView.getContext());
            if (selectedPosition == getAdapterPosition()) {
                barProgressView.setAlpha(1f);
            } else {
                barProgressView.setAlpha(0.5f);
            }
        } else {
            color = itemView.getResources().getColor(R.color.activity_statistics_history_date_graph);
            if (selectedPosition == getAdapterPosition()) {
                color = itemView.getResources().getColor(R.color.activity_statistics_history_date_graph_selected);
            }
        }
        barProgressView.setBackgroundColor(color);

        // The label and date text switch between the primary and secondary text colours whatever
        // the club setting is.
        if (selectedPosition == getAdapterPosition()) {
            barValueView.setTextColor(itemView.getResources().getColor(R.color.fg_text_primary));
            dateView.setTextColor(itemView.getResources().getColor(R.color.fg_text_primary));
        } else {
            barValueView.setTextColor(itemView.getResources().getColor(R.color.fg_text_secondary));
            dateView.setTextColor(itemView.getResources().getColor(R.color.fg_text_secondary));
        }
    }

    private void bindDate(StatisticsRow item) {
        // The caption is the row's day then its month, joined by a space.
        dateView.setText(String.format("%s %s", item.getDay(), item.getMonth()));
    }

    /**
     * Carries the clicked adapter position to bus subscribers. This type is separate from the list
     * holder's event of the same name.
     */
    class PositionClickEvent {
        private int position;

        public PositionClickEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
