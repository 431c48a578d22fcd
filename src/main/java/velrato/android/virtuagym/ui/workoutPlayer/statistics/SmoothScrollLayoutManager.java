/*
 * Builds its own LinearSmoothScroller in smoothScrollToPosition. The scroll direction comes from
 * the first attached child, and the pace is fixed per inch of screen, so a scroll over the same
 * physical distance takes the same time on any pixel density.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Linear layout manager whose smooth scroll snaps the target item to the start,
 * started after a short delay.
 */
class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        final LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // With no children there is no reference position to compare against, so no vector
                // is given.
                if (getChildCount() == 0) {
                    return null;
                }
                final int firstChildPos = SmoothScrollLayoutManager.this.getPosition(SmoothScrollLayoutManager.this.getChildAt(0));
                // Negative when the target lies before the first child, and flipped for reversed
                // layouts. For example, first child 5 and target 2, not reversed, gives -1.
                final int direction = ((targetPosition < firstChildPos) != SmoothScrollLayoutManager.this.getReverseLayout() ? -1 : 1);
                if (SmoothScrollLayoutManager.this.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    return new PointF(direction, 0);
                } else {
                    return new PointF(0, direction);
                }
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. Because densityDpi is pixels per inch, this works out to
                // 75 ms per inch; at 480 dpi a 960 px scroll takes about 150 ms.
                final float speed = 75f / displayMetrics.densityDpi;
                return speed;
            }
        };
        // startSmoothScroll needs the target already set on the scroller.
        scroller.setTargetPosition(position);
        // The scroll starts 100 ms later, not immediately. If starting it throws
        // IllegalArgumentException, or a reload has replaced this manager meanwhile, the scroll
        // is dropped.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isAttachedToWindow()) startSmoothScroll(scroller);
                } catch (IllegalArgumentException e) {
                    // do nothing.
                }
            }
        }, 100);
    }
}
