/*
 * Adapts the chart library's Y-axis label callback to the injected duration formatter, so each
 * axis value is drawn as a duration in the H_M_S_HS format.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormat;
import velrato.android.common.structure.presentation.progresstracker.presenter.DurationFormatter;

import javax.inject.Inject;

public class DurationValueFormatter implements YAxisValueFormatter {

    /**
     * Null until DurationValueFormatter_MembersInjector sets it, so labels can only be formatted
     * after injection.
     */
    @Inject
    DurationFormatter timeFormatter;

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return timeFormatter.formatDuration(value, DurationFormat.H_M_S_HS);
    }

}
