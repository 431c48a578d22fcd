/*
 * A CoordinatorLayout that starts below the screen, with its top at the screen height, and slides
 * either to top 0 or back to the screen height. On its first layout it installs
 * ClubFinderListLayoutBehaviour on the app bar child. Every layout then puts back currentTop,
 * which changes only when a slide animation ends.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;

public class ClubFinderListCoordinatorLayout extends CoordinatorLayout {

    private int screenHeight;

    /**
     * Only the slide animators update this; setTop calls made by ClubFinderListLayoutBehaviour
     * during a drag do not, so a relayout before the next animation ends puts the view back at the
     * stored value.
     */
    private Integer currentTop;
    private boolean initialized;
    private int offset = 0;

    public ClubFinderListCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!initialized) {
            initialize();
            initialized = true;
        }

        // Applied before the normal layout so the stored slide position overrides the position the
        // parent assigned.
        setTop(currentTop);

        super.onLayout(changed, l, t, r, b);
    }

    private void initialize() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        currentTop = screenHeight;

        // Requires a child with id appbar whose layout params are CoordinatorLayout params;
        // setting them again makes the new behaviour take effect.
        View appBarLayout = findViewById(R.id.appbar);
        LayoutParams params = (LayoutParams) appBarLayout.getLayoutParams();
        params.setBehavior(new ClubFinderListLayoutBehaviour());
        appBarLayout.setLayoutParams(params);
    }

    public ValueAnimator getToBottomAnimator() {
        return createSlideAnimator(screenHeight);
    }

    public ValueAnimator getToTopAnimator() {
        return createSlideAnimator(0);
    }

    private ValueAnimator createSlideAnimator(int endTop) {
        // Starts from the live top, so a slide that begins after a drag continues from the dragged
        // position.
        ValueAnimator animator = ValueAnimator.ofInt(getTop(), endTop);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setTop((Integer) valueAnimator.getAnimatedValue());
            }
        });

        animator.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentTop = getTop();
            }
        });

        return animator;
    }


}
