/*
 * Animates a ProgressBar's primary and secondary progress from start to end values by linear
 * interpolation on each animation frame, casting to int before setting them.
 */
package velrato.android.common.structure.presentation.progressanimation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {
    private ProgressBar progressBar;
    private float startProgress;
    private float endProgress;
    private float startSecondaryProgress;
    private float endSecondaryProgress;

    public ProgressBarAnimation(ProgressBar progressBar, float startProgress, float endProgress, float startSecondaryProgress, float endSecondaryProgress) {
        super();
        this.progressBar = progressBar;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.startSecondaryProgress = startSecondaryProgress;
        this.endSecondaryProgress = endSecondaryProgress;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // With start 20, end 80 and interpolatedTime 0.5 this gives 20 + 60 * 0.5 = 50;
        // interpolatedTime comes after the animation's interpolator, so it need not match elapsed
        // time.
        float progress = startProgress + (endProgress - startProgress) * interpolatedTime;
        float secondaryProgress = startSecondaryProgress + (endSecondaryProgress - startSecondaryProgress) * interpolatedTime;
        // The cast truncates, so 49.9 shows as 49.
        progressBar.setProgress((int) progress);
        progressBar.setSecondaryProgress((int) secondaryProgress);
    }
}
