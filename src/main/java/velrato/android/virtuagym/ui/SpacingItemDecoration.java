/*
 * Sets the offsets around each RecyclerView item: every item gets the same top and side spacing,
 * the item at position 0 gets its own top spacing, and with hideFirstItem on that first item gets
 * no offsets at all.
 */
package velrato.android.virtuagym.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpacing;
    private int sideSpacing;
    private int firstItemTopSpacing;
    /**
     * Read on each getItemOffsets call, so a change shows once RecyclerView lays out its items
     * again.
     */
    private boolean hideFirstItem = false;

    public void setHideFirstItem(boolean hideFirstItem) {
        this.hideFirstItem = hideFirstItem;
    }

    public SpacingItemDecoration(int topSpacing, int sideSpacing, int firstItemTopSpacing) {
        this.topSpacing = topSpacing;
        this.sideSpacing = sideSpacing;
        this.firstItemTopSpacing = firstItemTopSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildPosition(view);

        if(hideFirstItem && position == 0) {
            // No spacing around the first item when it is hidden
            outRect.top = 0;
            outRect.right = 0;
            outRect.left = 0;
            outRect.bottom = 0;
        } else {
            // Bottom is not written in this branch. Example: spacings 8, 16 and 24 give item 0 a
            // top of 24 and later items a top of 8, all with 16 left and right.
            outRect.top = topSpacing;
            outRect.left = sideSpacing;
            outRect.right = sideSpacing;

            if (position == 0) {
                outRect.top = firstItemTopSpacing;
            }
        }
    }
}
