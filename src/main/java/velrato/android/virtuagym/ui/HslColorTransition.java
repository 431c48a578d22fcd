/*
 * Animates a color by interpolating only its HSL lightness with the animator's fraction. Hue and
 * saturation are copied from the end color, or from the start color when useStartHue is set.
 * Callers read the result with getColor after each update.
 */
package velrato.android.virtuagym.ui;

import android.animation.ValueAnimator;
import android.support.v4.graphics.ColorUtils;

public class HslColorTransition implements ValueAnimator.AnimatorUpdateListener {

    private float[] currentHsl;

    private float[] endHsl;

    private float[] startHsl;

    private boolean useStartHue;

    public HslColorTransition(int colorFrom, int colorTo) {
        // With this constructor useStartHue stays false, so hue and saturation come from colorTo.
        initColors(colorFrom, colorTo);
    }

    /**
     * @param useFromColor true to keep the hue and saturation of colorFrom and only animate the lightness
     */
    public HslColorTransition(int colorFrom, int colorTo, boolean useFromColor) {
        initColors(colorFrom, colorTo);
        this.useStartHue = useFromColor;
    }

    private void initColors(int colorFrom, int colorTo) {
        startHsl = new float[3];
        endHsl = new float[3];
        ColorUtils.colorToHSL(colorFrom, getStartHsl());
        ColorUtils.colorToHSL(colorTo, endHsl);
        currentHsl = new float[3];
    }


    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (useStartHue) {
            currentHsl[0] = getStartHsl()[0];
            currentHsl[1] = getStartHsl()[1];
        } else {
            currentHsl[0] = endHsl[0];
            currentHsl[1] = endHsl[1];
        }
        // Example: start lightness 0.2, end 0.8 and fraction 0.5 give 0.2 + 0.6 × 0.5 = 0.5.
        currentHsl[2] = getStartHsl()[2] + (endHsl[2] - getStartHsl()[2]) * valueAnimator.getAnimatedFraction();
    }

    protected float[] getStartHsl() {
        return startHsl;
    }

    public int getColor() {
        return ColorUtils.HSLToColor(currentHsl);
    }
}
