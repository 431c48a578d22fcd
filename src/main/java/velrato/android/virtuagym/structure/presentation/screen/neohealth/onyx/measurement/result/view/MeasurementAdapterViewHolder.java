/*
 * Shows one metric row: bind writes the metric name and its value into two TextViews found when
 * the holder is built. If the item has a value, both texts use the primary text colour. If not,
 * both are drawn in the disabled colour and a dash stands in for the value, so the value column is
 * never blank. Both colours are read from the row view's resources on every bind.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementItem;

public class MeasurementAdapterViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.device_measurement_metric)
    TextView mMetric;

    @InjectView(R.id.device_measurement_metric_value)
    TextView mValue;

    public MeasurementAdapterViewHolder(View itemView) {
        super(itemView);
        // This must run in the constructor, because bindMetric and bindValue use mMetric and
        // mValue, which stay null until the views are injected.
        ButterKnife.inject(this, itemView);
    }

    public void bind(MeasurementItem item) {
        bindMetric(item);
        bindValue(item);
    }

    private void bindMetric(MeasurementItem item) {
        if (item.hasValue()) {
            mMetric.setTextColor(primaryColor());
        } else {
            mMetric.setTextColor(disabledColor());
        }
        mMetric.setText(item.getName());
    }

    private void bindValue(MeasurementItem item) {
        if (item.hasValue()) {
            mValue.setText(item.getValue());
            mValue.setTextColor(primaryColor());
        } else {
            mValue.setText("-");
            mValue.setTextColor(disabledColor());
        }

    }

    private int primaryColor() {
        return itemView.getResources().getColor(R.color.fg_text_primary);
    }

    private int disabledColor() {
        return itemView.getResources().getColor(R.color.fg_text_disabled);
    }
}
