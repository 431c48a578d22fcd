/*
 * Turns a list of ChartSegment values into pie entries and colors in list order, using each
 * segment's position as its entry index. For example, segments (30, red) and (70, blue) give
 * entries (30, 0) and (70, 1) with colors [red, blue], shown as 30 and 70 percent.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

class SegmentDataSource extends PieDataSetBuilder {

    /**
     * The constructor replaces this with the caller's own list, not a copy, so later changes to
     * that list show up on the next build.
     */
    private List<ChartSegment> segments = new ArrayList<>();

    public SegmentDataSource(List<ChartSegment> chartSegments) {
        this.segments = chartSegments;
    }

    @Override
    public List<Entry> getEntries() {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < segments.size(); i++) {
            ChartSegment chartSegment = segments.get(i);
            Entry entry = new Entry(chartSegment.getValue(), i);
            entries.add(entry);
        }
        return entries;
    }

    @Override
    public List<Integer> getColors() {
        List<Integer> colors = new ArrayList<>();
        for (ChartSegment chartSegment : segments) {
            colors.add(chartSegment.getColor());
        }
        return colors;
    }
}
