/*
 * Copies each animated value from a ValueAnimator onto the wrapped view's alpha; the cast to float
 * unboxes a Float, so an int-valued animator would throw ClassCastException.
 */
package velrato.android.virtuagym.structure.presentation.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private View view;

    public AlphaUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float alpha = (float) animator.getAnimatedValue();
        view.setAlpha(alpha);
    }
}
