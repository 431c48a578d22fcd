/*
 * A GestureDetector that sends ACTION_UP events to the listener's handleTouchUp instead of normal
 * detection.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchGestureDetector extends GestureDetector {
    final private SwipeGestureListener listener;

    public TouchGestureDetector(Context context, SwipeGestureListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The up event never reaches GestureDetector, so its release callbacks such as onFling and
        // onSingleTapUp are not triggered.
        return ev.getAction() == MotionEvent.ACTION_UP ? listener.handleTouchUp(ev) : super.onTouchEvent(ev);
    }

}
