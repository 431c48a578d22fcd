/*
 * Builds new BodyMetric entries from a definition, a raw value and a time. Both public methods go
 * through build, which caps the value at the definition's maximum, rounds it with the definition's
 * increment format, rounds the timestamp and takes the unit label for the current unit system from
 * bodyMetricUnitConverter; the two differ only in the manual flag they pass.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import android.support.annotation.NonNull;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import java.util.Locale;

public class BodyMetricFactory {

    /**
     * Must be set before create or createUnchecked is called, since build reads the unit label
     * through it.
     */
    BodyMetricUnitConverter bodyMetricUnitConverter;

    /**
     * Creates a new BodyMetric instance that is marked as manually entered.
     */
    public BodyMetric create(BodyMetricDefinition bodyMetricDefinition, float value, Moment timestamp) {
        return build(bodyMetricDefinition, value, timestamp, true);
    }

    /**
     * Creates a new BodyMetric instance that is not marked as manually entered.
     */
    public BodyMetric createUnchecked(BodyMetricDefinition bodyMetricDefinition, float value, Moment timestamp) {
        return build(bodyMetricDefinition, value, timestamp, false);
    }

    @NonNull
    private BodyMetric build(BodyMetricDefinition bodyMetricDefinition, float value, Moment timestamp, boolean manual) {
        int maxValue = bodyMetricDefinition.getMax();
        if (value > maxValue) {
            value = maxValue;
        }

        String format = bodyMetricDefinition.getIncrement().getFormat();
        // Formatting then parsing rounds the value to the precision of the increment's format;
        // with a format of "%.1f", 72.46 would become 72.5. The comma replacement keeps a dot as
        // the decimal separator for parseFloat.
        value = Float.parseFloat(String.format(Locale.ENGLISH, format, value).replace(",", "."));

        Moment roundedTimestamp = timestamp.rounded();
        String unitLabel = bodyMetricUnitConverter.getUnitLabel(bodyMetricDefinition);
        return new BodyMetric(bodyMetricDefinition.getType(), value, roundedTimestamp, unitLabel, manual);
    }
}
