/*
 * Declares the calls a presenter uses to drive the progress graph screen. These set the header
 * texts, chart data and right-axis formatter, place, show or hide the callout and its detail
 * controls, read the locale for formatting and open the time-frame picker.
 * ProgressTrackerGraphFragment implements them by writing into its cached views.
 */
package velrato.android.common.structure.presentation.progresstracker.view.graph;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartPointSet;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DateRange;

import java.util.List;
import java.util.Locale;

/**
 * Represents a fragment on screen with a chart showing metrics
 */
public interface ProgressTrackerGraphView {

    void setTimeFrameText(String text);

    void setValueText(String text);

    void setDeltaText(String text);

    void setChartData(ChartPointSet points, DateRange dateRange);

    void showCallOut(float x, float y);

    void setPrimaryValue(String value);

    void setSecondaryValue(String formattedDate);

    Locale getLocale();

    void hideCallOut();

    /**
     * selectedIndex is the position within options that the dialog shows as checked.
     */
    void showTimeFrameDialog(List<String> options, int selectedIndex);

    void setRightAxisFormatter(YAxisValueFormatter formatter);

    void showCallOutDetails();

    void hideCallOutDetails();
}
