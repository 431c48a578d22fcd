// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.ui;

import android.view.animation.Animation;

/**
 * An AnimationListener that does nothing, so a subclass overrides only the events it needs.
 */
public class AnimationEndAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
