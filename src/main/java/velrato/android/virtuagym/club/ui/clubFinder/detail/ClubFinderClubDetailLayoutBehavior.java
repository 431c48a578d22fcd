/*
 * An app-bar behavior that turns nested scrolls into drags of the whole coordinator layout when
 * the content is at its top and pulled down, or when the layout is already dragged away from the
 * top. On release in the full state, it either passes the change to
 * ClubFinderAnimator.handleStateChange or springs back with expandToFull, depending on the last
 * drag direction. In the minimal state, it blocks touch moves and expands to full when a press and
 * release start on the overlay strip. It consumes every fling, and drag handling is suspended
 * while the layout reports an animation through setAnimating.
 */
package velrato.android.virtuagym.club.ui.clubFinder.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderAnimator;
import velrato.android.virtuagym.pro.informa.R;

public class ClubFinderClubDetailLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * STATE_LAYOUT_OPENING after a downward drag (dy < 0), STATE_LAYOUT_MINIMAL after an upward
     * one (dy > 0). A zero dy leaves it unchanged, and it starts at 0, which equals OPENING.
     */
    private int dragDirection;
    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP in the minimal state.
     */
    private boolean pressedOnOverlay;
    /**
     * Found lazily on the first nested pre-scroll, by id, from the coordinator layout.
     */
    private RecyclerView servicesGrid;
    private boolean animating;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return handleInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                    float velocityX, float velocityY) {
        return handleNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout child, MotionEvent ev) {
        return handleTouchEvent(coordinatorLayout, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed) {

        // While animating, the whole method is skipped: nothing is dragged, nothing is passed to
        // super, and consumed is left as it came in.
        if (!animating) {
            if (servicesGrid == null) {
                servicesGrid = (RecyclerView) coordinatorLayout.findViewById(R.id.club_services_grid);
            }
            if (dy < 0) {
                dragDirection = ClubFinderClubDetailCoordinatorLayout.STATE_LAYOUT_OPENING;
            } else if (dy > 0) {
                dragDirection = ClubFinderClubDetailCoordinatorLayout.STATE_LAYOUT_MINIMAL;
            }

            // A downward drag at the top of the content, or a layout already moved down, routes
            // the scroll into a drag of the layout. Anything else scrolls the app bar as usual.
            boolean scrollingUpAndAtTheTop = dy < 0 && appBarLayout.getTop() == 0;
            boolean draggedDown = coordinatorLayout.getTop() > 0;

            Log.d("Behaviour", "onNestedPreScroll : dy : " + dy);
            Log.d("Behaviour", "onNestedPreScroll : childTop : " + appBarLayout.getTop());
            Log.d("Behaviour", "onNestedPreScroll : coordinatorLayoutTop : " + coordinatorLayout.getTop());

            if (!scrollingUpAndAtTheTop && !draggedDown) {
                // Scroll normally
                Log.d("Behaviour", "onNestedPreScroll : scrolled");
                super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed);
            } else {
                // Dragging the entire layout in response to swipe down/up gesture
                Log.d("Behaviour", "onNestedPreScroll : dragged");
                // Worked example: top 0 and dy -30 give a top of 30; a following dy of +50 gives
                // -20, which is clamped to 0. The consumed array is not updated here.
                int newTop = coordinatorLayout.getTop() - dy;
                if (newTop < 0) newTop = 0;

                coordinatorLayout.setTop(newTop);
                Log.d("Behaviour", "onNestedPreScroll : newTop : " + newTop);

                int coverImageTop = Math.round(newTop * 0.5f);
                int parentScrollY = -Math.round(newTop * 2f);

                Log.d("Behaviour", "onNestedPreScroll : newTop : " + newTop);
                // Stops any fling of the grid so its content does not keep moving while the layout
                // is dragged.
                servicesGrid.stopScroll();  // Stop any scrolling
            }

            Log.d("Behaviour", "onNestedPreScroll : ----------");
        }
    }

    /**
     * Only the minimal state gets special handling. In every other state, and for the events not
     * rejected below, the event goes on to the base behavior.
     */
    public boolean handleTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout child, MotionEvent ev) {

        ClubFinderClubDetailCoordinatorLayout collapsingLayout
                = (ClubFinderClubDetailCoordinatorLayout) coordinatorLayout;

        if (collapsingLayout.isMinimal()) {
            // The drawer is minimal
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // Prevent dragging with touch events
                return false;
            }

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                float y = ev.getY();
                // Worked example: app bar 600 and overlay 200 mean only touches with y above 400,
                // the bottom 200 px of the app bar, count as pressing the overlay.
                pressedOnOverlay = y > child.getMeasuredHeight() - collapsingLayout.coverImageOverlay.getMeasuredHeight(); // Touch started within the overlay area of the AppBarLayout
                if (!pressedOnOverlay) {
                    return false;
                } else {
                    // Dims the overlay as press feedback; the alpha returns to 1 on release.
                    collapsingLayout.coverImageOverlay.setAlpha(0.8f);
                }
            }

            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (pressedOnOverlay) {
                    collapsingLayout.coverImageOverlay.setAlpha(1f);
                    ClubFinderAnimator clubFinderAnimator = ClubFinderAnimator.getInstance();
                    // Expansion is delegated to the shared ClubFinderAnimator instance rather than
                    // run on the layout directly.
                    clubFinderAnimator.expandMinimalToFull();
                }
            }
        }

        return super.onTouchEvent(coordinatorLayout, child, ev);
    }

    /**
     * Acts only on a release in the full state after a drag. It never intercepts by itself: the
     * result always comes from the base behavior.
     */
    public boolean handleInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        ClubFinderClubDetailCoordinatorLayout collapsingLayout
                = (ClubFinderClubDetailCoordinatorLayout) parent;

        if (ev.getAction() == MotionEvent.ACTION_UP && collapsingLayout.isFull()) {
            boolean draggedDown = parent.getTop() > 0;
            Log.d("Behaviour", "onInterceptTouchEvent : up : true");

            if (draggedDown) {
                Log.d("Behaviour", "onInterceptTouchEvent : releaseAfterDrag");
                // A last movement downward hands the state change to ClubFinderAnimator; a last
                // movement upward springs the layout back to full.
                if (dragDirection == ClubFinderClubDetailCoordinatorLayout.STATE_LAYOUT_OPENING) {
                    ClubFinderAnimator.getInstance().handleStateChange();
                } else if (dragDirection == ClubFinderClubDetailCoordinatorLayout.STATE_LAYOUT_MINIMAL){
                    collapsingLayout.expandToFull();
                }
            }
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public void setAnimating(boolean value) {
        this.animating = value;
    }

    /**
     * Returning true consumes every pre-fling, so neither the scrolling child nor the app bar
     * flings.
     */
    public boolean handleNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                     View target, float velocityX, float velocityY) {

        return true;
    }

}
