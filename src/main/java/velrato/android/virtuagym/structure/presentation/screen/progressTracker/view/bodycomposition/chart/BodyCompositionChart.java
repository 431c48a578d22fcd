/*
 * Pie chart fed by a list of ChartSegment values. Each setSegments call wraps the list in a
 * SegmentDataSource and redraws the chart. setListener forwards slice selections together with an
 * on-screen position for a marker.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BodyCompositionChart extends BasePieChart {

    private SegmentDataSource dataSetBuilder;

    public BodyCompositionChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a new data set on every call. dataSetBuilder is null until setSegments runs, so
     * updateData must not be reached before that.
     */
    @Override
    protected PieDataSet getDataSet() {
        return dataSetBuilder.build();
    }

    public void setSegments(List<ChartSegment> segments) {
        dataSetBuilder = new SegmentDataSource(segments);
        super.updateData();
    }

    public void setListener(final BodyCompositionChartListener listener) {
        // Replaces any listener set earlier. The marker position is the chart's screen point for
        // the selected entry, passed on with the entry itself.
        setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                float[] markerPosition = getMarkerPosition(e, h);
                listener.onValueSelected(e, markerPosition);
            }

            @Override
            public void onNothingSelected() {
                listener.onNothingSelected();
            }
        });
    }
}
