/*
 * Plays one of two animator sets as a position moves across a fixed threshold. A position below
 * the threshold plays the expand set, and a position at or above it plays the collapse set.
 * onProgress passes each position through crossedThreshold, which flips the expanded flag only
 * when the side changes, so repeated positions on the same side start nothing. Listeners on both
 * sets keep the running flags current, and starting either set always cancels the other one first.
 */
package velrato.android.virtuagym.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;

public class ExpandCollapseAnimator {

    private int threshold;
    private int duration;

    private TimeInterpolator interpolator;
    private AnimatorSet expandAnimator;
    private AnimatorSet collapseAnimator;

    /**
     * Starts false, so a first position at or above the threshold starts nothing, while a first
     * position below it expands.
     */
    private boolean expanded;
    private boolean expandRunning = false;
    private boolean collapseRunning = false;

    public ExpandCollapseAnimator(int threshold, int duration, TimeInterpolator interpolator, AnimatorSet expandAnimator,
                                  AnimatorSet collapseAnimator) {
        this.threshold = threshold;
        this.duration = duration;
        this.interpolator = interpolator;
        this.expandAnimator = expandAnimator;
        this.collapseAnimator = collapseAnimator;

        // Both sets share one duration and interpolator. The listeners added here maintain the
        // flags that onProgress checks so it does not restart a set that is already playing.
        this.expandAnimator.setDuration(duration);
        this.expandAnimator.setInterpolator(this.interpolator);
        this.expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                expandRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Android also calls onAnimationEnd after a cancel, so a cancel from onProgress
                // clears this flag as well.
                expandRunning = false;
            }
        });

        this.collapseAnimator.setDuration(duration);
        this.collapseAnimator.setInterpolator(this.interpolator);
        this.collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                collapseRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                collapseRunning = false;
            }
        });
    }

    /**
     * Starts the expand or collapse animation once the position crosses the threshold.
     */
    public void onProgress(int position) {
        if (crossedThreshold(position)) {
            if (expanded && !expandRunning) {
                // Example with threshold 100: 150 changes nothing, 40 sets expanded and starts
                // expand, and a later 120 clears it and starts collapse.
                collapseAnimator.cancel();
                expandAnimator.start();
            }

            if (!expanded && !collapseRunning) {
                expandAnimator.cancel();
                collapseAnimator.start();
            }
        }
    }

    /**
     * Returns true only on a side change, and it updates expanded as it does so, so call it
     * exactly once per position.
     */
    private boolean crossedThreshold(int position) {
        boolean crossedThreshold;

        if (!expanded && position < threshold) {
            expanded = true;
            crossedThreshold = true;
        } else if (expanded && position >= threshold){
            expanded = false;
            crossedThreshold = true;
        } else {
            crossedThreshold = false;
        }
        return crossedThreshold;
    }
}
