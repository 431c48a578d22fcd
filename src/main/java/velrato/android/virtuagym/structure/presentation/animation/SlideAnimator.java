/*
 * Returns an unstarted ValueAnimator that moves a view's top edge to a target value, writing each
 * integer step with setTop.
 */
package velrato.android.virtuagym.structure.presentation.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class SlideAnimator {

    public static ValueAnimator slideTo(final View view, int value) {
        // The start position is read now, when slideTo is called, not when the animator is later
        // started.
        ValueAnimator slideAnimator = ValueAnimator.ofInt(view.getTop(), value);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.setTop(value);
            }
        });
        return slideAnimator;
    }
}
