/*
 * Turns a single BodyMetric into a BodyCompositionItem. It looks up the metric's definition in the
 * definition store, formats the value with that definition, takes the label from the definition's
 * name and the colour from the inherited resolver, then builds the item. An InvalidCursorException
 * or IllegalArgumentException from these steps is logged and the method returns null, so callers
 * must handle a null item.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;

public class MetricItemCreator extends MetricColorResolver {
    BodyMetricDefinitionStore bodyMetricDataSource;
    MetricValueFormatter valueFormatter;
    BodyMetricUnitConverter valueConverter;

    public BodyCompositionItem createMetricItem(BodyMetric newBodyMetric) {
        BodyCompositionItem newMetricItem = null;
        try {
            BodyMetricDefinition definition = bodyMetricDataSource.findByType(newBodyMetric.getType());
            String metricValue = valueFormatter.formatValue(newBodyMetric, definition);
            String label = definition.getName();
            int color = getColorForMetric(newBodyMetric.getType());
            // This runs after the value string is built, so whatever it does to the metric cannot
            // change metricValue for this item.
            valueConverter.convertValue(newBodyMetric, definition);
            newMetricItem = new BodyCompositionItem(label, metricValue, color);

        } catch (InvalidCursorException | IllegalArgumentException e) {
            AppLogger.logException(e);
        }
        return newMetricItem;
    }
}
