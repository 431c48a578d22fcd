/*
 * Value and color pair for one pie slice, with an optional label. The two-argument constructor
 * leaves the label null.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart;

import android.graphics.Color;
import android.support.annotation.Nullable;

public class ChartSegment {

    /**
     * Shared zero-value, transparent segment with no label.
     */
    public static final ChartSegment EMPTY = new ChartSegment(0f, Color.TRANSPARENT);

    @Nullable
    private String label;
    private final float value;
    /**
     * Packed ARGB color int, in the form used by android.graphics.Color.
     */
    private final int color;

    public ChartSegment(String label, float value, int color) {
        this.label = label;
        this.value = value;
        this.color = color;
    }

    public ChartSegment(float value, int color) {
        this.value = value;
        this.color = color;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
