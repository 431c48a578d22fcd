/*
 * Converts BodyMetric objects into MeasurementItem rows for display. map() looks up the metric's
 * definition by type and builds an item from the definition's name and type, the value formatted
 * by metricValueFormatter and the metric's validity flag. mapAll() applies map() to each entry in
 * order and keeps only non-null results, so the returned list can be shorter than the input but
 * never holds null.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class MetricResultMapper {

    MetricValueFormatter metricValueFormatter;
    BodyMetricDefinitionStore definitionRepository;

    @NonNull
    public List<MeasurementItem> mapAll(List<BodyMetric> metrics) {
        ArrayList<MeasurementItem> items = new ArrayList<>();

        for (int i = 0; i < metrics.size(); i++) {
            MeasurementItem item = map(metrics.get(i));

            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }

    @Nullable
    public MeasurementItem map(BodyMetric bodyMetric) {
        if (bodyMetric != null) {
            try {
                BodyMetricDefinition definition = definitionRepository.findByType(bodyMetric.getType());
                if (definition != null) {
                    return new MeasurementItem(
                            definition.getName(),
                            definition.getType(),
                            metricValueFormatter.formatValue(bodyMetric, definition),
                            bodyMetric.isValid()
                            );
                }
            } catch (InvalidCursorException e) {
                // The metric is not shown then
                e.printStackTrace();
            }
        }
        return null;
    }
}
