/*
 * Shrinks a view from its current measured height to nothing and then hides it, taking 2 ms per
 * density-independent pixel of height.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseAnimation extends Animation {
    private final View view;
    private int measuredHeight;

    public CollapseAnimation(View view) {
        this.view = view;

        measuredHeight = this.view.getMeasuredHeight();

        // Example: 300 px at density 2 is 150 dp, giving 300 ms. A view that has not been measured
        // yet gets 0 ms.
        setDuration((int) (measuredHeight / this.view.getContext().getResources().getDisplayMetrics().density) * 2);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // The last frame sets GONE instead of a height of 0, so the view takes no space. Its
        // layout height stays at the last shrunk value.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.getLayoutParams().height = measuredHeight - (int) (measuredHeight * interpolatedTime);
            view.requestLayout();
        }

    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
