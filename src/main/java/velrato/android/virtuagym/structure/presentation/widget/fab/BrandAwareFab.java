/*
 * Floating action button tinted with the injected brand accent color that can also run a repeating
 * grow-and-shrink pulse. Every constructor injects brand and then applies it as the background
 * tint, so injection has to succeed before the view is usable. startPulse and stopPulse share the
 * pulsing flag and the view's property animator: the flag decides whether each finished cycle
 * starts another.
 */
package velrato.android.virtuagym.structure.presentation.widget.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.injection.AchievementViewHolderComponent;

public class BrandAwareFab extends FloatingActionButton {

    /**
     * Package-private so BrandAwareFabInjector can assign it.
     */
    AccentColor brand;
    private boolean pulsing;
    private ViewPropertyAnimator pulseAnimator;

    public BrandAwareFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public BrandAwareFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BrandAwareFab(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        // Order matters: applyBrandColors dereferences brand, which is null until injection sets
        // it.
        injectDependencies();
        applyBrandColors();
    }

    private void injectDependencies() {
        AchievementViewHolderComponent.builder().applicationComponent(AppComponentProvider.getApplicationComponent()).build().inject(this);
    }

    private void applyBrandColors() {
        setBackgroundTintList(ColorStateList.valueOf(brand.getColor()));
        setRippleColor(Color.parseColor("#44FFFFFF"));
    }

    // Scales up and back down, then repeats for as long as pulsing is on.
    public void startPulse(final int delay) {
        pulsing = true;

        setScaleX(1);
        setScaleY(1);

        pulseAnimator = animate();
        // animate() hands back the view's one ViewPropertyAnimator, whose listener persists
        // between animations, so the old listener is cleared before the new grow step is
        // configured.
        pulseAnimator.setListener(null);
        // Grows to 1.35 over 300 ms after delay, and when that ends a separate AnimatorSet shrinks
        // back over 300 ms, so one cycle takes delay + 600 ms; for example, delay 1000 gives a
        // pulse every 1.6 s.
        pulseAnimator
                .scaleX(1.35f)
                .scaleY(1.35f)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setStartDelay(delay)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The shrink set is local and never stored, so stopPulse cannot cancel it;
                        // a stop during the shrink lets it finish at scale 1, and the pulsing
                        // check below then ends the loop.
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(BrandAwareFab.this, "scaleX", 1.35f, 1f);
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(BrandAwareFab.this, "scaleY", 1.35f, 1f);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animatorX, animatorY);
                        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                        animatorSet.setDuration(300);

                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Recursion continues the loop with the same delay.
                                if (pulsing) {
                                    startPulse(delay);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });

                        animatorSet.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    public void stopPulse() {
        if (pulseAnimator != null) {
            // The start delay also persists on the shared view animator, so it is cleared for
            // later animate() calls on this view.
            pulseAnimator.setStartDelay(0);
            // Detaching the listener before cancel keeps the grow step's onAnimationEnd, which
            // also fires on cancellation, from starting a shrink.
            pulseAnimator.setListener(null);
            pulseAnimator.cancel();
        }

        setScaleX(1);
        setScaleY(1);
        invalidate();
        pulsing = false;
    }
}
