/*
 * An app bar behaviour that turns vertical drags into either a move of the whole coordinator
 * layout or the normal collapsing of the app bar. onNestedPreScroll records the last drag
 * direction, and in snapState whether the drag moved the coordinator (1) or was passed to the
 * default behaviour (0). handleTouch reads both to choose between a fling of the app bar and a
 * ClubFinderAnimator transition. So a scroll must update this state before the touch that reads
 * it.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderAnimator;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderStateHolder;
import velrato.android.virtuagym.pro.informa.R;

public class ClubFinderListLayoutBehaviour extends AppBarLayout.Behavior {

    /**
     * 0 after a negative dy, 1 after a positive dy; a dy of 0 leaves it unchanged.
     */
    private int scrollDirection;
    private int snapState;
    private RecyclerView clubList;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return shouldIntercept(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return handleTouch(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {

        // Looked up lazily because the behaviour has no view when it is created.
        if (clubList == null) {
            clubList = (RecyclerView) coordinatorLayout.findViewById(R.id.club_finder_list);
        }

        if (dy < 0) {
            scrollDirection = 0;
        } else if (dy > 0) {
            scrollDirection = 1;
        }

        // Moving the coordinator can begin only on a negative dy while both the app bar and the
        // coordinator sit at top 0.
        boolean canPerformVisualScroll = (dy < 0 && child.getTop() == 0 && coordinatorLayout.getTop() == 0);
        // Once the coordinator has moved down, every drag keeps moving it, in either direction,
        // until it is back at 0.
        boolean visuallyScrolled = (coordinatorLayout.getTop() > 0);

        if (canPerformVisualScroll || visuallyScrolled) {
            snapState = 1;
            // For example, a top of 30 with a dy of 12 gives 18, while a dy of 40 gives -10, which
            // is clamped to 0.
            int scrollValue = coordinatorLayout.getTop() - dy;
            coordinatorLayout.setTop(scrollValue >= 0 ? scrollValue : 0);
            // Stops the list's own scroll so it does not move while the coordinator is being
            // dragged.
            clubList.stopScroll();
        } else if (coordinatorLayout.getTop() == 0) {
            snapState = 0;
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    public boolean shouldIntercept(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {

            // Content is settled when the coordinator is at 0 and the app bar is either fully
            // expanded (top 0) or fully collapsed (top at minus its height).
            boolean listContentOnScreen = (parent.getTop() == 0 && child.getTop() == 0);
            boolean listContentOffScreen = (parent.getTop() == 0 && child.getTop() == -child.getHeight());

            // For example, with a height of 200 and an app bar top of -80, the release is
            // intercepted and goes to handleTouch to snap.
            return !(listContentOnScreen || listContentOffScreen);
        }
        // Every action other than release uses the default interception.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public boolean handleTouch(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ClubFinderAnimator animator = ClubFinderAnimator.getInstance();
        if (snapState == 0) {
            ClubFinderStateHolder state = ClubFinderStateHolder.getInstance();
            if (scrollDirection == 0) {
                // For example, an app bar height of 200 gives a velocity of -(200 × 0.45) × 15 =
                // -1350, with consumed false.
                onNestedFling(parent, child, null, 0, -(child.getHeight() * .45f) * 15, false);
                state.pushState(2);
            } else if (scrollDirection == 1) {
                // The same height gives a velocity of 90 here, with consumed true.
                onNestedFling(parent, child, null, 0, (child.getHeight() * .45f), true);
                state.pushState(1);
            }
        } else if (snapState == 1) {
            // When the coordinator was being dragged, the last direction decides which transition
            // ClubFinderAnimator runs.
            if (scrollDirection == 0) {
                animator.transitionToDetail();
            } else if (scrollDirection == 1) {
                animator.showListOnly();
            }
        }
        // The default touch handling still runs after any snap.
        return super.onTouchEvent(parent, child, ev);
    }
}
