/*
 * Animates the access screen between two layouts: INITIAL, with the logo shown, and INPUT, where
 * the logo container shrinks to zero scale and slides away while the form slides toward where the
 * logo was. animateToInput saves the current tops of both views before moving them, and
 * animateToInitial slides them back to those saved values. state changes only when an animation
 * ends, so while one runs, the state still reads as the old one.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;
import velrato.android.virtuagym.structure.presentation.animation.SlideAnimator;

public class AccessTransition {

    private final LinearLayout form;
    private final ViewGroup logoContainer;

    /**
     * Zero until animateToInput first runs. animateToInitial does nothing until an input animation
     * has finished, and by then these hold real positions.
     */
    private int formTopOffset;
    private int logoTopOffset;

    private State state = State.INITIAL;

    private AnimatorSet inputAnimation;

    public AccessTransition(ViewGroup logoContainer, LinearLayout form) {
        this.logoContainer = logoContainer;
        this.form = form;
    }

    public void animateToInput() {
        // Skips the call when the screen is already in INPUT or when an earlier input animation is
        // still running, so repeated focus events start at most one animation.
        if (!isInputState() && (inputAnimation == null || !inputAnimation.isRunning())) {
            formTopOffset = form.getTop();
            logoTopOffset = logoContainer.getTop();
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(logoContainer, "scaleX", 0f);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(logoContainer, "scaleY", 0f);
            // The form is sent to the logo container's current top, and the container is sent to
            // -500 so it leaves the screen as it shrinks.
            ValueAnimator moveUpForm = SlideAnimator.slideTo(form, logoContainer.getTop());
            ValueAnimator collapseLogo = SlideAnimator.slideTo(logoContainer, -500);
            AnimatorSet animation = new AnimatorSet();
            // All four animators run in parallel over 250 ms.
            animation.setDuration(250);
            animation.playTogether(scaleDownX, scaleDownY, collapseLogo, moveUpForm);
            animation.addListener(new StateChangeListener(State.INPUT));
            inputAnimation = animation;
            animation.start();
        }
    }

    public void animateToInitial() {
        // Runs only when state is INPUT, which means an input animation has finished and the saved
        // offsets are set.
        if (!isInitialState()) {
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(logoContainer, "scaleX", 1f);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(logoContainer, "scaleY", 1f);
            ValueAnimator moveDownForm = SlideAnimator.slideTo(form, formTopOffset);
            ValueAnimator expandLogo = SlideAnimator.slideTo(logoContainer, logoTopOffset);
            AnimatorSet animation = new AnimatorSet();
            animation.setDuration(250);
            animation.playTogether(scaleUpX, scaleUpY, expandLogo, moveDownForm);
            animation.addListener(new StateChangeListener(State.INITIAL));
            animation.start();
        }
    }

    public boolean isInputState() {
        return state == State.INPUT;
    }

    private boolean isInitialState() {
        return state == State.INITIAL;
    }

    enum State {
        INITIAL, INPUT
    }

    class StateChangeListener extends AnimationListenerAdapter {

        private State targetState;

        public StateChangeListener(State targetState) {
            this.targetState = targetState;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Android also calls onAnimationEnd after a cancel, so a cancelled animation still
            // sets its target state.
            state = targetState;
        }
    }
}
