/*
 * Grows a view from a height of 1 pixel to its natural content height, timed like
 * CollapseAnimation at 2 ms per dp.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation extends Animation {

    private final View view;
    private float initialHeight;

    public ExpandAnimation(View view) {
        this.view = view;
        // Measures the view at its parent's exact width with unbounded height to get the full
        // content height. The view must already have a parent, and a parent width of 0 would
        // measure it at zero width.
        this.view.measure(
                View.MeasureSpec.makeMeasureSpec(((View) this.view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        initialHeight = this.view.getMeasuredHeight();
        // The height is set to 1 before the view becomes visible, so it does not appear at full
        // size before the first frame.
        this.view.getLayoutParams().height = 1;
        this.view.setVisibility(View.VISIBLE);

        setDuration((int) (initialHeight / this.view.getContext().getResources().getDisplayMetrics().density) * 2);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The end frame switches to WRAP_CONTENT instead of fixed pixels, so later content changes
        // can resize the view. At half time a 200 px view is 100 px high.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (initialHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
