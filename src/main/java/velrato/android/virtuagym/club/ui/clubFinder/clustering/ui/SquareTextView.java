/*
 * A TextView that measures normally, then grows its shorter side to match its longer one. It
 * stores the difference on the axis it grew, and draw shifts the canvas by half that amount so the
 * text stays centred in the square.
 */
package velrato.android.virtuagym.club.ui.clubFinder.clustering.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/**
 * A TextView which snaps to a square. In the event that both dimensions are defined, the largest
 * will be used.
 */
public class SquareTextView extends TextView {
    private int offsetY = 0;
    private int offsetX = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int size = Math.max(measuredWidth, measuredHeight);
        // For example, 30 wide and 20 high gives a 30x30 square with offsetY 10, so the text is
        // drawn 5 pixels lower.
        if (measuredWidth > measuredHeight) {
            offsetY = measuredWidth - measuredHeight;
            offsetX = 0;
        } else {
            offsetY = 0;
            offsetX = measuredHeight - measuredWidth;
        }
        setMeasuredDimension(size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        // Integer halving drops a pixel on odd differences: an offset of 7 shifts by 3.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }
}
