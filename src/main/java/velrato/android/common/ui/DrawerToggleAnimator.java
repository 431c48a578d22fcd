/*
 * Morphs the action bar's drawer toggle between burger and back arrow by animating the toggle's
 * slide offset, then swaps in a fixed arrow drawable once the arrow is reached. indicatorState
 * records the last target, so a repeated request for the same direction is ignored. Each request
 * runs 100 ms later on a Handler bound to the thread that constructed this object.
 */
package velrato.android.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.animation.AccelerateDecelerateInterpolator;

import velrato.android.virtuagym.pro.informa.R;

public class DrawerToggleAnimator {

    private IndicatorState indicatorState = IndicatorState.BURGER;
    private Handler handler;
    private ActionBarDrawerToggle drawerToggle;
    private ActionBar actionBar;

    private enum IndicatorState { BURGER, ARROW }

    public DrawerToggleAnimator(ActionBar actionBar, ActionBarDrawerToggle drawerToggle) {
        this.actionBar = actionBar;
        this.drawerToggle = drawerToggle;
        handler = new Handler();
    }

    /**
     * Passes the state being left, so BURGER here means the animation runs toward the arrow.
     */
    public void animateToArrow() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIndicator(IndicatorState.BURGER, drawerToggle);
            }
        }, 100);
    }

    public void animateToBurger() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIndicator(IndicatorState.ARROW, drawerToggle);
            }
        }, 100);
    }

    private void animateIndicator(final IndicatorState fromState, final ActionBarDrawerToggle toggle) {
        // animates only when fromState matches the tracked state, which is then flipped
        if (fromState != indicatorState) return;

        final boolean fromBurger = fromState == IndicatorState.BURGER;

        // The state is flipped before the animation starts, so a later call with the same fromState
        // returns at the check above.
        if (fromBurger) {
            indicatorState = IndicatorState.ARROW;
        } else {
            indicatorState = IndicatorState.BURGER;
        }
        // Re-enabled before animating because a finished run toward the arrow turns the indicator
        // off, and the slide offsets only show while it is on.
        drawerToggle.setDrawerIndicatorEnabled(true);

        // Offset 0 is the burger and 1 is the arrow, so a from of 0 gives a to of 1, and a from of
        // 1 gives a to of 0.
        float from = fromBurger ? 0 : 1;
        float to = Math.abs(from - 1);

        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float slideOffset = (Float) animation.getAnimatedValue();
                // Feeds each animated offset to the toggle as if the drawer were sliding, without
                // passing a drawer view.
                toggle.onDrawerSlide(null, slideOffset);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After a run from BURGER, the drawer indicator is replaced by the back-arrow
                // drawable. Otherwise the drawer indicator stays on.
                if (fromBurger) {
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
                } else {
                    drawerToggle.setDrawerIndicatorEnabled(true);
                }
                super.onAnimationEnd(animation);
            }
        });

        animator.start();
    }

}
