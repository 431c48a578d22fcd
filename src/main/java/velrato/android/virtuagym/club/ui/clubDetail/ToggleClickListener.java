/*
 * On each click, flips the trigger view and expands or collapses every given layout at once. One
 * expanded flag is shared by all of them.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands or collapses the given layouts with an animation and flips
 * the trigger view.
 */
class ToggleClickListener implements View.OnClickListener {

    private final View triggerView;
    /**
     * Replaced by the constructor argument and used as passed, so every layout in the list is
     * animated on each click.
     */
    private List<LinearLayout> layouts = new ArrayList<>();
    /**
     * Starts false, so the first click expands. Every layout is toggled in the direction this
     * single flag gives.
     */
    private boolean expanded;

    public ToggleClickListener(View triggerView, List<LinearLayout> layouts) {
        this.triggerView = triggerView;
        this.layouts = layouts;
    }

    @Override
    public void onClick(View v) {

        final FlipAnimation flipAnimation;

        if (expanded) {
            flipAnimation = new FlipAnimation(triggerView, true);
        } else {
            flipAnimation = new FlipAnimation(triggerView, false);
        }

        // The flip keeps its own 450 ms duration while the layouts use height-based ones, so they
        // can finish at different times.
        triggerView.startAnimation(flipAnimation);


        for (int i = 0; i < layouts.size(); i++) {
            final LinearLayout linearLayout = layouts.get(i);

            if (expanded) {
                // Each layout gets its own animation, measured from that layout, so a taller
                // layout takes longer.
                final CollapseAnimation collapseAnimation = new CollapseAnimation(linearLayout);
                // AccelerateInterpolator starts slowly and speeds up toward the end.
                collapseAnimation.setInterpolator(new AccelerateInterpolator());
                collapseAnimation.setDuration(collapseAnimation.getDuration());
                linearLayout.setAnimation(collapseAnimation);
            } else {
                final ExpandAnimation expandAnimation = new ExpandAnimation(linearLayout);
                expandAnimation.setInterpolator(new AccelerateInterpolator());
                expandAnimation.setDuration(expandAnimation.getDuration());
                linearLayout.setAnimation(expandAnimation);
            }
            // Starts the animation that was just attached with setAnimation.
            linearLayout.startAnimation(linearLayout.getAnimation());
        }
        // Toggled once per click after every layout has started, even when the list is empty.
        expanded = !expanded;
    }
}
