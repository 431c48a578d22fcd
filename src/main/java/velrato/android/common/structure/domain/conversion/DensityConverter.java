package velrato.android.common.structure.domain.conversion;

import android.content.Context;

import javax.inject.Inject;

/**
 * This class converts density independent pixels to actual pixels.
 */
public class DensityConverter {

    /**
     * Must be injected before dpToPx runs. Adding 0.5 before the int cast rounds positive results
     * to nearest: 5 dp at density 1.5 gives 7.5 + 0.5, so 8 px.
     */
    @Inject
    Context context;

    /**
     * Converts Density independent pixels (dp) to actual pixels (px).
     *
     * @param dp A value in density independent pixels.
     * @return An integer value in actual pixels.
     */
    public int dpToPx(float dp) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;

        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5);
    }

}
