/*
 * Builds placeholder BodyCompositionItems with "-" as the value; the hidden variant passes false
 * as a fourth constructor argument.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

public class MetricItemFactory {

    public BodyCompositionItem createMetric(String label, int color) {
        return new BodyCompositionItem(label, "-", color);
    }

    public BodyCompositionItem createHiddenMetric(String label, int color) {
        return new BodyCompositionItem(label, "-", color, false);
    }
}
