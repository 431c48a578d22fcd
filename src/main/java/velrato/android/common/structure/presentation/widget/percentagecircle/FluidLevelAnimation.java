/*
 * Animation that moves a PercentageCircle's fluid level linearly from fromLevel to toLevel as
 * interpolated time runs from 0 to 1.
 */
package velrato.android.common.structure.presentation.widget.percentagecircle;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FluidLevelAnimation extends Animation {
    private float toLevel;
    private float fromLevel;
    private PercentageCircle circle;

    public FluidLevelAnimation(PercentageCircle circle, float fromLevel, float toLevel) {
        this.circle = circle;
        this.fromLevel = fromLevel;
        this.toLevel = toLevel;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Example: from 20 to 80 at time 0.5 gives 50; an overshooting interpolator can push the
        // level past toLevel.
        float level = (fromLevel + ((toLevel - fromLevel) * interpolatedTime));
        circle.setFluidLevel(level);
    }
}
