/*
 * Binds a row holder's two TextViews for ButterKnife. inject looks up the metric name view and the
 * value view by id in the row, casts each to TextView and stores it in its field; reset sets both
 * fields back to null. If an id is missing from the row layout, findRequiredView throws an
 * exception naming the field.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class MeasurementAdapterViewHolder$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view.MeasurementAdapterViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mMetric = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.device_measurement_metric, "field 'mMetric'"), R.id.device_measurement_metric, "field 'mMetric'");
    target.mValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.device_measurement_metric_value, "field 'mValue'"), R.id.device_measurement_metric_value, "field 'mValue'");
  }

  @Override public void reset(T target) {
    target.mMetric = null;
    target.mValue = null;
  }
}
