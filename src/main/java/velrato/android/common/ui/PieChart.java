package velrato.android.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws slices as a filled circle of the given size, centred in the view and starting at the top,
 * clockwise. Several charts can be stacked to draw a ring.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Sweep angle of each slice, in degrees.
     */
    private float[] values = new float[0];
    private int[] colors = new int[0];
    private int sizeInPx;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns amounts into slice values: each amount's share of the total, in degrees. For example
     * 40 and 60 give 144 and 216. A total of 0 gives empty slices.
     */
    public static float[] toValues(float[] amounts) {
        float total = 0f;
        for (float amount : amounts) {
            total += amount;
        }

        float[] angles = new float[amounts.length];
        for (int i = 0; i < amounts.length; i++) {
            angles[i] = total == 0f ? 0f : amounts[i] / total * 360f;
        }
        return angles;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    /**
     * Slice i gets colour i; with fewer colours than slices the colours repeat.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setSizeInDp(int sizeInDp) {
        sizeInPx = Math.round(sizeInDp * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }

        float left = (getWidth() - sizeInPx) / 2f;
        float top = (getHeight() - sizeInPx) / 2f;
        bounds.set(left, top, left + sizeInPx, top + sizeInPx);

        // -90 degrees is the top of the circle.
        float startAngle = -90f;
        for (int i = 0; i < values.length; i++) {
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(bounds, startAngle, values[i], true, paint);
            startAngle += values[i];
        }
    }
}
