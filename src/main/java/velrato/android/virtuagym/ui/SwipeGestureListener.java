/*
 * Turns gestures into bus events. Each scroll posts a ScrollOffset and records its vertical
 * direction. On touch up, handleTouchUp posts a TouchAction if the last recorded action was a
 * down, or a Next or Previous action if it was a move. handleTouchUp is meant to be called for
 * ACTION_UP, as TouchGestureDetector does, and subclasses build the concrete event objects.
 */
package velrato.android.virtuagym.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import velrato.android.virtuagym.BusProvider;

public abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private int lastAction;
    private int scrollDirection;

    @Override
    public boolean onDown(MotionEvent e) {
        lastAction = e.getAction();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Records the current event's action, so handleTouchUp sees a move rather than the initial
        // down.
        lastAction = e2.getAction();
        // broadcast the scroll offset
        ScrollOffset scrollOffsetAction = createScrollOffset(distanceY);
        BusProvider.getBus().post(scrollOffsetAction);

        // remember the scroll direction: 0 for a negative distance, 1 for a positive one
        if (distanceY < 0) {
            scrollDirection = 0;
        } else {
            // A zero distance leaves the previous direction unchanged.
            if (distanceY > 0) {
                scrollDirection = 1;
            }
        }
        return true;
    }

    public boolean handleTouchUp(MotionEvent ev) {
        boolean actionDown = lastAction == MotionEvent.ACTION_DOWN;
        boolean actionMove = lastAction == MotionEvent.ACTION_MOVE;

        // scrollDirection starts at 0, so a move whose scrolls all had zero vertical distance
        // posts a PreviousAction. Any other last action posts nothing.
        if (actionDown) {
            BusProvider.getBus().post(createTouchAction(ev));
        } else if (actionMove) {
            if (scrollDirection == 1) {
                BusProvider.getBus().post(createNextAction());
            } else if (scrollDirection == 0) {
                BusProvider.getBus().post(createPreviousAction());
            }
        }
        return true;
    }

    protected abstract ScrollOffset createScrollOffset(float distance);

    protected abstract NextAction createNextAction();

    protected abstract TouchAction createTouchAction(MotionEvent e);

    protected abstract PreviousAction createPreviousAction();

    public abstract class TouchAction {
        private final MotionEvent e;

        public TouchAction(MotionEvent e) {
            this.e = e;
        }
    }

    public abstract class PreviousAction {
        protected PreviousAction() {
        }
    }

    public abstract class NextAction {
        protected NextAction() {
        }
    }


    public abstract class ScrollOffset {
        private float distance;

        public ScrollOffset(float distance) {
            this.distance = distance;
        }
    }
}
