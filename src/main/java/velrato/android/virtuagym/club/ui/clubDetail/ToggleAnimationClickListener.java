/*
 * Toggles a content view between expanded and collapsed on each click and flips an arrow view in
 * step with it.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.view.animation.Animation;

/**
 * Expands the content view and flips the arrow down/up
 */
class ToggleAnimationClickListener implements android.view.View.OnClickListener {

    private final View contentView;
    private final View arrowView;

    /**
     * Starts false, so the first click expands. It flips as soon as the animations start, not when
     * they end, so a second click during an animation reverses the direction.
     */
    private boolean expanded;

    public ToggleAnimationClickListener(View contentView, View arrowView) {
        this.contentView = contentView;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {

        final Animation animation;
        final FlipAnimation flipAnimation;
        if (expanded) {
            animation = new CollapseAnimation(contentView);
            flipAnimation = new FlipAnimation(arrowView, true);
        } else {
            animation = new ExpandAnimation(contentView);
            flipAnimation = new FlipAnimation(arrowView, false);
        }

        // The flip takes the content animation's height-based duration instead of its fixed 450
        // ms, so both finish together.
        flipAnimation.setDuration(animation.getDuration());
        arrowView.startAnimation(flipAnimation);

        contentView.startAnimation(animation);
        expanded = !expanded;
    }

}
