package velrato.android.common.structure.presentation.progresstracker.view.graph;

import android.view.MotionEvent;

/**
 * Interface to push chart events up to a listener
 */
public interface ProgressTrackerGraphListener {
    /**
     * Receives touch events on the chart
     *
     * @param event the touch event
     */
    void onChartTouched(MotionEvent event);

    /**
     * Called when a gesture on the chart starts
     */
    void onChartGestureStarted();

    /**
     * Called when a gesture on the chart ends
     */
    void onChartGestureEnded();
}
