package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for DragSortListView (com.mobeta.android.dslv): a ListView whose rows can be moved.
 * With dragging enabled, a long press picks a row up and lifting the finger over another row
 * hands (from, to) to the adapter's drop, when the adapter is a DropListener. The row is not
 * drawn under the finger while it moves.
 */
public class DragSortListView extends ListView {

    /**
     * Told when a row picked up at list position from is dropped at list position to.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    private ListAdapter mInputAdapter;
    private boolean mDragEnabled = true;
    private int mDragFrom = INVALID_POSITION;
    private final GestureDetector mLongPressDetector;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLongPressDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (mDragEnabled && mInputAdapter instanceof DropListener) {
                    mDragFrom = pointToPosition((int) e.getX(), (int) e.getY());
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mInputAdapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * The adapter given to setAdapter.
     */
    public ListAdapter getInputAdapter() {
        return mInputAdapter;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mLongPressDetector.onTouchEvent(ev);
        if (mDragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }

        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The list itself sees a cancel, so the lifted finger does not click the row.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();

            int from = mDragFrom - getHeaderViewsCount();
            mDragFrom = INVALID_POSITION;
            if (action == MotionEvent.ACTION_UP) {
                int to = pointToPosition((int) ev.getX(), (int) ev.getY()) - getHeaderViewsCount();
                int count = mInputAdapter.getCount();
                if (from >= 0 && from < count && to >= 0 && to < count) {
                    ((DropListener) mInputAdapter).drop(from, to);
                }
            }
        }
        return true;
    }
}
