/*
 * Builds a color filter that turns colors to grey and then lifts each channel by a fixed offset.
 */
package velrato.android.virtuagym.structure.presentation.colorfilter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class DesaturateColorFilterFactory {
    public ColorMatrixColorFilter createFilter() {
        // Greyscale, with the red, green and blue channels shifted up by 10
        float[] matrix = new float[]{1, 0, 0, 0, 10, 0, 1, 0, 0, 10, 0, 0, 1, 0, 10, 0, 0, 0, 1, 0};
        ColorMatrix contrast = new ColorMatrix(matrix);

        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(0);
        // postConcat runs the offset matrix after the greyscale one; for example, the pixel (200,
        // 100, 50) greys to about 117.7 per channel, then becomes about 127.7.
        saturation.postConcat(contrast);

        return new ColorMatrixColorFilter(saturation);
    }
}
