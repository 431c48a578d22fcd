package com.mobeta.android.dslv;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for DragSortCursorAdapter (com.mobeta.android.dslv): a CursorAdapter whose rows can be
 * put in another order by drop. The cursor itself is not changed; the adapter keeps which cursor
 * position each list position shows, until the cursor is replaced.
 */
public abstract class DragSortCursorAdapter extends CursorAdapter implements DragSortListView.DropListener {

    /**
     * Cursor position shown at each list position, or null while nothing has moved.
     */
    private ArrayList<Integer> mCursorPositions;

    public DragSortCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    /**
     * Moves the row at list position from to list position to; the rows between shift by one.
     */
    @Override
    public void drop(int from, int to) {
        if (from != to) {
            ArrayList<Integer> positions = getCursorPositions();
            positions.add(to, positions.remove(from));
            mCursorPositions = positions;
            notifyDataSetChanged();
        }
    }

    /**
     * The cursor positions in list order: element i is the cursor position shown at list
     * position i, so an unchanged order gives 0, 1, 2, ...
     */
    public ArrayList<Integer> getCursorPositions() {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        for (int i = 0; i < getCount(); i++) {
            positions.add(cursorPosition(i));
        }
        return positions;
    }

    private int cursorPosition(int listPosition) {
        if (mCursorPositions == null || listPosition >= mCursorPositions.size()) {
            return listPosition;
        }
        return mCursorPositions.get(listPosition);
    }

    /**
     * A new cursor starts in its own order again.
     */
    @Override
    public Cursor swapCursor(Cursor newCursor) {
        mCursorPositions = null;
        return super.swapCursor(newCursor);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(cursorPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(cursorPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(cursorPosition(position), convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(cursorPosition(position), convertView, parent);
    }
}
