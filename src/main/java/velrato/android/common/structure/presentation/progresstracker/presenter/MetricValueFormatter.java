/*
 * Turns a body metric entry into display text. The value is first converted for the metric
 * definition, then shown either as a duration or as a number with a unit label, depending on the
 * unit type.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;

public class MetricValueFormatter {

    BodyMetricUnitConverter valueConverter;
    DurationFormatter durationFormatter;

    /**
     * Durations use the H_M_S_HS pattern. Other units build a format string from the increment
     * format followed by %s, which receives entryValue.
     */
    public String formatValue(BodyMetric entry, BodyMetricDefinition metricDefinition) {
        float entryValue = valueConverter.convertValue(entry, metricDefinition);
        switch (metricDefinition.getUnitType()) {
            case DURATION:
                return durationFormatter.formatDuration(entryValue, DurationFormat.H_M_S_HS);
            default:
                // If the increment format were %.1f and the label kg, 72.5 would become "72.5 kg".
                // String.format uses the default locale, so the decimal separator follows the
                // device.
                String format = metricDefinition.getIncrement().getFormat() + " %s";
                String unitLabel = valueConverter.getUnitLabel(metricDefinition);
                return String.format(format, entryValue, unitLabel);
        }
    }
}
