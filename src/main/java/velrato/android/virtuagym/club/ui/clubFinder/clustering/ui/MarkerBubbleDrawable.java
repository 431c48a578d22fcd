/*
 * A marker bubble drawable built from two resource drawables. draw paints the mask, fills only its
 * painted pixels with the colour, then paints the shadow on top. Bounds and padding are passed
 * through to the mask and shadow rather than kept by this drawable.
 */
package velrato.android.virtuagym.club.ui.clubFinder.clustering.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import velrato.android.virtuagym.pro.informa.R;

class MarkerBubbleDrawable extends Drawable {

    private final Drawable maskDrawable;
    private final Drawable shadowDrawable;
    private int color = Color.WHITE;

    public MarkerBubbleDrawable(Resources res) {
        maskDrawable = res.getDrawable(R.drawable.bubble_mask);
        shadowDrawable = res.getDrawable(R.drawable.bubble_shadow);
    }

    @Override
    public void draw(Canvas canvas) {
        // The mask's alpha sets the bubble's shape for the SRC_IN fill that follows.
        maskDrawable.draw(canvas);

        // Fill the area covered by the mask with the bubble color
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);

        // The shadow is drawn last so it appears on top
        shadowDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filters are not supported, so calling either method throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        // Pixels outside the mask stay transparent, so the result is always translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Super is not called, so only the two child drawables get the bounds, and this drawable's
        // own getBounds() keeps its previous value.
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }

    @Override
    public boolean getPadding(Rect padding) {
        // The padding comes only from the mask drawable.
        return maskDrawable.getPadding(padding);
    }

}
