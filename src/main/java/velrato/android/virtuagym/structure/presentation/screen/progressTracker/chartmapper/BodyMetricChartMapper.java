/*
 * Turns body metric records into chart segments, each holding the metric's display name, a value
 * rounded to the metric's increment, and a color from the inherited getColorForMetric.
 * toChartEntries and convertAll walk the list and call toChartEntry for each record. toChartEntry
 * looks up the definition by metric type, converts the raw value through valueConverter, and
 * rounds it with formatToFloat. valueConverter and definitionRepository are only set by
 * ChartMapperMembersInjector after the no-argument constructor runs, so a mapper built by hand has
 * null collaborators.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper;

import android.support.annotation.NonNull;

import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.ui.picker.Increment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricColorResolver;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart.ChartSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class BodyMetricChartMapper extends MetricColorResolver {

    BodyMetricUnitConverter valueConverter;
    BodyMetricDefinitionStore definitionRepository;

    public BodyMetricChartMapper() {
    }

    public List<ChartSegment> toChartEntries(List<BodyMetric> values) {
        return convertAll(values);
    }

    /**
     * Records whose lookup failed come back as null and are skipped, so the result can be shorter
     * than the input; an empty input gives an empty list.
     */
    public List<ChartSegment> convertAll(List<BodyMetric> all) {
        List<ChartSegment> chartSegments = new ArrayList<>();

        for (BodyMetric bodyMetric : all) {
            ChartSegment chartSegment = toChartEntry(bodyMetric);
            if (chartSegment != null) {
                chartSegments.add(chartSegment);
            }
        }

        return chartSegments;
    }

    @NonNull
    public ChartSegment toChartEntry(BodyMetric bodyMetric) {
        // Stays null if any step in the try block throws InvalidCursorException; the trace is
        // printed and null is returned, and convertAll drops such entries.
        ChartSegment chartSegment = null;

        try {
            BodyMetricDefinition metricDefinition = definitionRepository.findByType(bodyMetric.getType());
            String metricName = metricDefinition.getName();
            float convertedValue = valueConverter.convertValue(bodyMetric, metricDefinition);
            convertedValue = formatToFloat(metricDefinition.getIncrement(), convertedValue);
            int color = getColorForMetric(bodyMetric.getType());
            chartSegment = new ChartSegment(metricName, convertedValue, color);
        } catch (InvalidCursorException e) {
            e.printStackTrace();
        }

        return chartSegment;
    }

    /**
     * Rounds the value to the precision of the increment's format by printing it and parsing it
     * back; for example, with a format of %.1f, 72.349 prints as 72.3 and returns 72.3f.
     */
    private float formatToFloat(Increment increment, float value) {
        final String s = String.format(Locale.US, increment.getFormat(), value);
        // Formatting with Locale.US writes ASCII digits and a dot as the decimal separator.
        // Float.parseFloat accepts only a dot.
        final String cleaned = s.replace(",", ".");
        return Float.parseFloat(cleaned);
    }

}
