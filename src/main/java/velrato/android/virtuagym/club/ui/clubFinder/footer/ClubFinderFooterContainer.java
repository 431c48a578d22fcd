/*
 * A LinearLayout that slides between its laid-out top and the bottom edge of the screen. On the
 * first layout it records its current top as the shown position and sets hiddenTop to the screen
 * height, so the footer starts pushed below the screen. Each layout then puts back hiddenTop,
 * which always holds the top where the last slide ended, whether the footer ended up hidden or
 * shown. Both animators make the view visible as they start.
 */
package velrato.android.virtuagym.club.ui.clubFinder.footer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;

public class ClubFinderFooterContainer extends LinearLayout {

    private int shownTop;
    private int screenHeight;

    /**
     * Despite its name, this is the top that every layout puts back; after a slide up it equals
     * shownTop.
     */
    private Integer hiddenTop;
    private boolean initialized;

    public ClubFinderFooterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!initialized) {
            initialize();
            initialized = true;
        }

        // This runs before the normal layout so the stored position wins over the position the
        // parent assigned.
        setTop(hiddenTop);

        super.onLayout(changed, l, t, r, b);
    }

    private void initialize() {
        // The height of the whole display, in pixels, marks the off-screen position.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        hiddenTop = screenHeight;
        shownTop = getTop();
    }

    private ValueAnimator createSlideAnimator(int startTop, int endTop) {
        ValueAnimator animator = ValueAnimator.ofInt(startTop, endTop);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setTop((Integer) valueAnimator.getAnimatedValue());
            }
        });

        animator.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // For example, after a slide up ends at shownTop, later layouts keep the footer
                // shown rather than hiding it again.
                hiddenTop = getTop();
            }
        });

        return animator;
    }

    public ValueAnimator getSlideDownAnimator() {
        // Unlike the fab container, both end points here are fixed, so a slide always starts from
        // the full shown or hidden position.
        return createSlideAnimator(shownTop, screenHeight);
    }

    public ValueAnimator getSlideUpAnimator() {
        return createSlideAnimator(screenHeight, shownTop);
    }
}
