package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart;

import com.github.mikephil.charting.data.Entry;

/**
 * Told when a segment of the body composition chart is tapped, with the segment's entry and the
 * on-screen position of its marker, or when the selection is cleared.
 */
public interface BodyCompositionChartListener {

    void onValueSelected(Entry entry, float[] markerPosition);

    void onNothingSelected();
}
