/*
 * A CoordinatorLayout that slides its own top edge between three positions: opening (top at the
 * display height), minimal (just the app bar showing above the status bar) and full (top at 0).
 * The cover image height, overlay colour and alpha, expanded title colour and shadow alpha are
 * animated alongside. The first non-editor layout pass measures the display, installs
 * ClubFinderClubDetailLayoutBehavior on the app bar, computes the minimal top and snaps to
 * opening. Each transition's end listener records the new state and saves the top, which onLayout
 * then re-applies. The behavior reads isFull and isMinimal, and the full transitions call
 * setAnimating on it so that drags pause while they run. Callers start the returned animators
 * themselves; collapseToOpening and expandToFull start their own.
 */
package velrato.android.virtuagym.club.ui.clubFinder.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;
import velrato.android.virtuagym.ui.HslColorTransition;

import java.util.ArrayList;
import java.util.List;

public class ClubFinderClubDetailCoordinatorLayout extends CoordinatorLayout {

    /**
     * Values held by collapsingLayoutAnimatorState. The behavior also reuses OPENING and MINIMAL
     * as drag-direction markers.
     */
    public static final int STATE_LAYOUT_OPENING = 0;
    public static final int STATE_LAYOUT_MINIMAL = 1;
    public static final int STATE_LAYOUT_FULL = 2;

    /**
     * Starts at 0 (STATE_LAYOUT_OPENING) and changes only in animator end listeners, so during a
     * transition it still reports the state being left.
     */
    private int collapsingLayoutAnimatorState = 0;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.cover_image)
    View coverImage;
    @InjectView(R.id.cover_image_overlay)
    View coverImageOverlay;
    @InjectView(R.id.cover_image_shadow)
    View coverImageShadow;

    @InjectView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @InjectView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Boxed, so it stays null until initialize stores the first top. onLayout unboxes it into
     * setTop only after initialization, because unboxing null would throw.
     */
    private Integer layoutTop;
    /**
     * Display height in pixels. Used as the top for the opening state, which puts the layout's top
     * edge at the bottom of the display.
     */
    private int screenHeight;
    private boolean initialized;
    private int minimalTop; // Drawer collapsed Y
    /**
     * The same instance is installed on the app bar, so the animators here can switch its drag
     * handling with setAnimating.
     */
    private ClubFinderClubDetailLayoutBehavior layoutBehavior;

    public ClubFinderClubDetailCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Re-applies the saved top on every pass, because a layout requested by the parent would
     * otherwise put this view back at its laid-out position and undo the slide.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isInEditMode()) {
            if (!initialized) {
                initialize();
                initialized = true;
            }
            setTop(layoutTop);
            super.onLayout(changed, l, t, r, b);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Runs once, during the first layout, because minimalTop needs the app bar's measured height,
     * which exists only after measuring.
     */
    private void initialize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        layoutTop = getTop();

        final View barLayout = findViewById(R.id.appbar);
        // The behavior is set by rewriting the app bar's CoordinatorLayout params and setting them
        // back, so the parent picks up the new behavior.
        CoordinatorLayout.LayoutParams params
                = (CoordinatorLayout.LayoutParams) barLayout.getLayoutParams();

        layoutBehavior = new ClubFinderClubDetailLayoutBehavior();
        params.setBehavior(layoutBehavior);
        barLayout.setLayoutParams(params);

        // Worked example: display 1920, app bar 600, status bar 72 gives minimalTop 1248. The app
        // bar's bottom then sits at 1848, which is the display height minus the status bar.
        minimalTop = screenHeight - appBarLayout.getMeasuredHeight() - getStatusBarHeight(getContext());

        // Moves the freshly laid-out layout straight into the opening state before the user sees
        // it.
        collapseToOpening();
    }

    public boolean isFull() {
        return collapsingLayoutAnimatorState == 2;
    }

    public boolean isMinimal() {
        return collapsingLayoutAnimatorState == 1;
    }

    /**
     * Snaps to the opening state. With a 10 ms duration, the top, cover image, overlay, title and
     * shadow changes are close to instant, and the set is started here rather than returned.
     */
    public void collapseToOpening() {
        ValueAnimator coordinatorLayoutTopClosed = createTopAnimator(this, screenHeight);
        // View.setTop moves only the top edge and leaves the bottom in place, so setting the top
        // to the measured height shrinks the image's visible height instead of sliding it.
        ValueAnimator coverImageTopClosed = createTopAnimator(coverImage, coverImage.getMeasuredHeight());
        ValueAnimator dragColorClosed = createOverlayColorAnimator(false);
        ValueAnimator textColorClosed = createTitleColorAnimator(false);
        ValueAnimator shadowPercentageClosed = createShadowAnimator(false);

        final AnimatorSet collapseAnimator = new AnimatorSet();
        collapseAnimator.setDuration(10);
        collapseAnimator.playTogether(coordinatorLayoutTopClosed, coverImageTopClosed, dragColorClosed, textColorClosed, shadowPercentageClosed);

        collapseAnimator.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                collapsingLayoutAnimatorState = STATE_LAYOUT_OPENING;
                // The toolbar is hidden in every non-full state and shown again only at the end of
                // a transition to full.
                toolbar.setVisibility(INVISIBLE);
                layoutTop = getTop();
            }
        });

        collapseAnimator.start();
    }

    /**
     * Returns, without starting it, an animator that moves only the layout's top, to minimalTop.
     * Unlike the full transitions, it does not toggle the behavior's animating flag, so drags stay
     * active while it runs.
     */
    public ValueAnimator getOpeningToMinimalAnimator() {
        ValueAnimator coordinatorLayoutTopClosed = createTopAnimator(this, minimalTop);
        coordinatorLayoutTopClosed.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Re-applied on each frame so the cover image stays collapsed while the layout
                // slides.
                coverImage.setTop(coverImage.getMeasuredHeight());
            }
        });

        coordinatorLayoutTopClosed.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                collapsingLayoutAnimatorState = STATE_LAYOUT_MINIMAL;
                layoutTop = getTop();
            }
        });

        return coordinatorLayoutTopClosed;
    }

    /**
     * Returns, without starting it, the expansion from opening to full. It moves the layout and
     * cover image tops to 0, turns the overlay and title to their full colours and fades the
     * shadow out.
     */
    public AnimatorSet getOpeningToFullAnimatorSet() {
        List<ValueAnimator> drawerItemFadeValueAnimators = new ArrayList<>();

        final ValueAnimator coordinatorLayoutTopOpen = createTopAnimator(this, 0);
        final ValueAnimator coverImageTopOpen = createTopAnimator(coverImage, 0);
        final ValueAnimator dragColorFull = createOverlayColorAnimator(true);
        final ValueAnimator textColorFull = createTitleColorAnimator(true);
        final ValueAnimator shadowPercentageStart = createShadowAnimator(true);

        final AnimatorSet expandAnimation = new AnimatorSet();
        expandAnimation.setDuration(450);
        expandAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // The separate playTogether and play calls add no ordering between the groups, so all five
        // animators start together. The set's setDuration gives each of them 450 ms with the
        // shared interpolator.
        expandAnimation.playTogether(coordinatorLayoutTopOpen, coverImageTopOpen);
        expandAnimation.playTogether(dragColorFull, textColorFull);
        expandAnimation.play(shadowPercentageStart);

        expandAnimation.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // While this flag is set, the behavior's onNestedPreScroll does nothing, so a
                // scroll during the expansion cannot drag the layout against the animation.
                layoutBehavior.setAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                collapsingLayoutAnimatorState = STATE_LAYOUT_FULL;
                // Saved so the next onLayout keeps the layout at 0 instead of snapping back.
                layoutTop = getTop();

                ValueAnimator toolbarOpacity = createTopAnimator(toolbar, 0);
                toolbarOpacity.setDuration(250);
                toolbarOpacity.addListener(new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        toolbar.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        layoutBehavior.setAnimating(false);
                    }
                });


                // The toolbar is shown and drag handling re-enabled as soon as the expansion ends.
                toolbar.setVisibility(VISIBLE);
                layoutBehavior.setAnimating(false);
            }
        });

        return expandAnimation;
    }


    /**
     * Returns, without starting it, an animator that drops the layout from minimal back to the
     * display height. Only the top moves, because the minimal state already has the collapsed
     * cover image, overlay and title.
     */
    public ValueAnimator getMinimalToOpeningAnimator() {
        ValueAnimator coordinatorLayoutTopClosed = createTopAnimator(this, screenHeight);
        coordinatorLayoutTopClosed.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                collapsingLayoutAnimatorState = STATE_LAYOUT_OPENING;
                layoutTop = getTop();
                toolbar.setVisibility(INVISIBLE);
            }
        });

        return coordinatorLayoutTopClosed;
    }


    /**
     * Starts immediately. It moves only the layout and cover image tops back to 0, leaving
     * colours, shadow, toolbar and the animating flag untouched. The behavior calls it to spring
     * back to full after a drag whose last movement was upward.
     */
    public void expandToFull() {

        final ValueAnimator coordinatorLayoutTopOpen = createTopAnimator(this, 0);
        final ValueAnimator coverImageTopOpen = createTopAnimator(coverImage, 0);

        final AnimatorSet expandAnimation = new AnimatorSet();

        expandAnimation.setDuration(450);
        expandAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        expandAnimation.playTogether(coordinatorLayoutTopOpen, coverImageTopOpen);

        expandAnimation.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                collapsingLayoutAnimatorState = STATE_LAYOUT_FULL;
                layoutTop = getTop();
            }
        });

        expandAnimation.start();
    }

    /**
     * Same animation as the opening-to-full set. It is guarded by the cover image check because it
     * can be requested from a touch handler.
     */
    public AnimatorSet getMinimalToFullAnimatorSet() {

        AnimatorSet expandAnimation = new AnimatorSet();
        expandAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        expandAnimation.setDuration(450);

        // With no injected cover image, the set stays empty. Starting it changes nothing, and
        // since it has no listener, the recorded state stays as it was.
        if (coverImage != null) {
            final ValueAnimator coordinatorLayoutTopOpen = createTopAnimator(this, 0);
            final ValueAnimator coverImageTopOpen = createTopAnimator(coverImage, 0);
            final ValueAnimator dragColorFull = createOverlayColorAnimator(true);
            final ValueAnimator textColorFull = createTitleColorAnimator(true);
            final ValueAnimator shadowPercentageStart = createShadowAnimator(true);

            expandAnimation.playTogether(coordinatorLayoutTopOpen, coverImageTopOpen);
            expandAnimation.playTogether(dragColorFull, textColorFull);
            expandAnimation.play(shadowPercentageStart);

            expandAnimation.addListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    layoutBehavior.setAnimating(true);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    collapsingLayoutAnimatorState = STATE_LAYOUT_FULL;
                    layoutTop = getTop();

                    ValueAnimator toolbarOpacity = createTopAnimator(toolbar, 0);
                    toolbarOpacity.setDuration(250);
                    toolbarOpacity.addListener(new AnimationListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            toolbar.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            layoutBehavior.setAnimating(false);
                        }
                    });


                    toolbar.setVisibility(VISIBLE);
                    layoutBehavior.setAnimating(false);
                }
            });
        }

        return expandAnimation;
    }

    /**
     * Returns, without starting it, the collapse from full to minimal. The cover image top goes to
     * the app bar's measured height, the overlay and title take their collapsed colours, and the
     * shadow fades in.
     */
    public AnimatorSet getFullToMinimalAnimatorSet() {
        ValueAnimator coordinatorLayoutTopClosed = createTopAnimator(this, minimalTop);
        ValueAnimator coverImageTopClosed = createTopAnimator(coverImage, appBarLayout.getMeasuredHeight());
        ValueAnimator dragColorClosed = createOverlayColorAnimator(false);
        ValueAnimator textColorClosed = createTitleColorAnimator(false);
        ValueAnimator shadowPercentageClosed = createShadowAnimator(false);

        final AnimatorSet collapseAnimation = new AnimatorSet();

        collapseAnimation.setDuration(450);
        collapseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        collapseAnimation.playTogether(coordinatorLayoutTopClosed, coverImageTopClosed);
        collapseAnimation.playTogether(dragColorClosed, textColorClosed);
        collapseAnimation.play(shadowPercentageClosed);

        collapseAnimation.addListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                layoutBehavior.setAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The state, the saved top, the hidden toolbar and re-enabled drags are all set
                // together at the end, so the behavior never sees the minimal state while the move
                // is still running.
                collapsingLayoutAnimatorState = STATE_LAYOUT_MINIMAL;
                layoutTop = getTop();
                toolbar.setVisibility(INVISIBLE);
                layoutBehavior.setAnimating(false);
            }
        });

        return collapseAnimation;
    }

    /**
     * Like the full-to-minimal set, except that the layout drops to the display height and the
     * recorded state becomes opening.
     */
    public AnimatorSet getFullToOpeningAnimatorSet() {
        ValueAnimator coordinatorLayoutTopClosed = createTopAnimator(this, screenHeight);
        ValueAnimator coverImageTopClosed = createTopAnimator(coverImage, appBarLayout.getMeasuredHeight());
        ValueAnimator dragColorClosed = createOverlayColorAnimator(false);
        ValueAnimator textColorClosed = createTitleColorAnimator(false);
        ValueAnimator shadowPercentageClosed = createShadowAnimator(false);

        final AnimatorSet collapseAnimation = new AnimatorSet();

        collapseAnimation.setDuration(450);
        collapseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        collapseAnimation.playTogether(coordinatorLayoutTopClosed, coverImageTopClosed);
        collapseAnimation.playTogether(dragColorClosed, textColorClosed);
        collapseAnimation.play(shadowPercentageClosed);

        collapseAnimation.addListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                layoutBehavior.setAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                collapsingLayoutAnimatorState = STATE_LAYOUT_OPENING;
                layoutTop = getTop();
                toolbar.setVisibility(INVISIBLE);
                layoutBehavior.setAnimating(false);
            }
        });

        return collapseAnimation;
    }

    /**
     * Animates one view's top edge with View.setTop, leaving its bottom fixed. The start value is
     * read when the animator is built, not when it starts, so an animator built earlier and
     * started after the view has moved jumps back on its first frame.
     */
    private ValueAnimator createTopAnimator(final View view, int top) {
        final ValueAnimator animation = ValueAnimator.ofInt(view.getTop(), top);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                view.setTop(value);
            }
        });
        return animation;
    }

    /**
     * Animates progress from 0 to 1. HslColorTransition runs first on each frame, then getColor()
     * supplies the colour set as the collapsing toolbar's expanded title colour.
     */
    private ValueAnimator createTitleColorAnimator(final boolean toFull) {
        final int startColor = ContextCompat.getColor(getContext(), android.R.color.white);
        final int endColor = ContextCompat.getColor(getContext(), R.color.fg_text_primary);
        // The text appearance is chosen by direction: large text when going to full, the
        // sub-heading style otherwise. It is applied only once, past the halfway point.
        final int startStyle = toFull ? android.R.style.TextAppearance_Large : R.style.TextSubHeading;
        // animating to full goes from the primary text color to white, otherwise the other way round
        int startTextColor = toFull ? endColor : startColor;
        int endTextColor = toFull ? startColor : endColor;
        final ValueAnimator textColor = ValueAnimator.ofFloat(0f, 1f);
        textColor.addUpdateListener(new HslColorTransition(startTextColor, endTextColor) {
            // Kept per animator instance, so each transition switches the appearance at most once.
            private boolean appearanceSet = false;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                if (collapsingToolbarLayout != null) {
                    int bg = getColor();
                    collapsingToolbarLayout.setExpandedTitleColor(bg);

                    Float percentage = (Float) animation.getAnimatedValue();
                    // With progress exactly 0.5 nothing changes; the first frame above 0.5 applies
                    // the style.
                    if (!appearanceSet && percentage > 0.5) {
                        collapsingToolbarLayout.setExpandedTitleTextAppearance(startStyle);
                        appearanceSet = true;
                    }
                }
            }
        });

        return textColor;
    }

    private ValueAnimator createOverlayColorAnimator(final boolean toFull) {
        final int startColor = ContextCompat.getColor(getContext(), android.R.color.white);
        final int endColor = ContextCompat.getColor(getContext(), android.R.color.black);
        // The same animated value feeds both the colour transition and the overlay alpha. Going to
        // full it runs from 1 down to 0.05; going to a collapsed state it runs from 0.05 up to 1.
        final ValueAnimator dragColor = toFull ? ValueAnimator.ofFloat(1f, 0.05f) : ValueAnimator.ofFloat(0.05f, 1f);
        // Going to full blends from white to black; otherwise it blends from black to white.
        int startDragColor = toFull ? startColor : endColor;
        int endDragColor = toFull ? endColor : startColor;
        dragColor.addUpdateListener(new HslColorTransition(startDragColor, endDragColor, true) {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                Float percentage = (Float) animation.getAnimatedValue();
                if (coverImageOverlay != null) {
                    int bg = getColor();
                    coverImageOverlay.setBackgroundColor(bg);
                    // The overlay ends at 5% opacity in the full state and fully opaque when
                    // collapsed.
                    coverImageOverlay.setAlpha(percentage);
                }
            }
        });

        return dragColor;
    }

    /**
     * Drives the shadow view's alpha directly: from 1 to 0 going to full, from 0 to 1 otherwise.
     */
    private ValueAnimator createShadowAnimator(final boolean toFull) {
        ValueAnimator shadowPercentage;
        if (toFull) {
            shadowPercentage = ValueAnimator.ofFloat(1, 0);
        } else {
            shadowPercentage = ValueAnimator.ofFloat(0, 1);

        }
        shadowPercentage.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Float percentage = (Float) animator.getAnimatedValue();
                // Null after reset, in which case frames pass without effect.
                if (coverImageShadow != null) {
                    coverImageShadow.setAlpha(percentage);
                }
            }
        });

        return shadowPercentage;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name.
     */
    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();

        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when no such resource exists. The height is then 0, and
        // minimalTop uses the full display height.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
