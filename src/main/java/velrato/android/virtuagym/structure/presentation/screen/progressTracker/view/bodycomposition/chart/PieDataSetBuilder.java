/*
 * Builds a pie data set from entries and colors supplied by a subclass. Slices have no gaps
 * between them, a selected slice is not enlarged, and value text is drawn transparent, so no
 * numbers appear on the ring.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public abstract class PieDataSetBuilder {
    public PieDataSet build() {
        List<Entry> entries = getEntries();
        final PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(0f);
        dataSet.setValueTextColor(Color.TRANSPARENT);
        // Colors are applied to entries by index, so getColors must return one color per entry in
        // the same order.
        dataSet.setColors(getColors());
        return dataSet;
    }

    protected abstract List<Entry> getEntries();

    protected abstract List<Integer> getColors();
}
