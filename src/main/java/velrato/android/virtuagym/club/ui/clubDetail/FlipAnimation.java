package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import mobidapt.android.common.ui.AnimationEndAdapter;

/**
 * An animation that rotates the view on the X axis by 180 degrees.
 */
class FlipAnimation extends Animation {

    private final View view;
    private final boolean expanding;

    /**
     * Creates a new rotation on the X axis.
     * @param view the view that must be flipped as a result of the animation
     * @param expanding true to rotate from 180 back to 0 degrees, false to rotate from 0 to 180 degrees
     */
    public FlipAnimation(View view, boolean expanding) {
        this.view = view;
        this.expanding = expanding;

        // This is only a default. ToggleAnimationClickListener overrides it with the content
        // animation's duration.
        setDuration(450);
        setFillAfter(true);

        setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The rotation was set on the view itself, so clearing the animation keeps the
                // final angle.
                FlipAnimation.this.view.clearAnimation();
            }
        });
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float degrees = interpolatedTime * 180;
        // At half time both directions give 90 degrees. Expanding ends at 0 and the other
        // direction ends at 180.
        final float rotationX = expanding ? 180-degrees : degrees;

        view.setRotationX(rotationX);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
