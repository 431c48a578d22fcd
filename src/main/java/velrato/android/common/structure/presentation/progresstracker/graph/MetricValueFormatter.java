/*
 * Turns a change in a metric's value over a date range into display text made of a sign, the value
 * formatted by unit type, and the range's description. Durations go through the injected
 * DurationFormatter, and other units use the format string from the definition's increment.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DateRange;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormat;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatter;

import javax.inject.Inject;

public class MetricValueFormatter {

    @Inject
    DurationFormatter timeFormatter;

    public String format(float value, DateRange dateRange, BodyMetricDefinition definition) {
        String description = dateRange.getDescription();

        String sign;
        String formatted;
        switch (definition.getUnitType()) {
            case DURATION:
                // The absolute value is formatted, so the sign is written out; no change gets none.
                sign = value > 0 ? "+" : (value < 0 ? "-" : "");
                formatted = timeFormatter.formatDuration(Math.abs(value), DurationFormat.H_M_S_HS);
                break;
            default:
                // Negative values get no sign here because the format string prints the minus
                // itself. If the increment format were %.1f, then -1.5 gives "-1.5", 2 gives
                // "+2.0" and zero gets no sign.
                sign = value > 0 ? "+" : "";
                formatted = String.format(definition.getIncrement().getFormat(), value);
        }

        // The sign and value are joined directly, and a single space separates them from the range
        // description.
        return String.format("%s%s %s", sign, formatted, description);
    }

}
