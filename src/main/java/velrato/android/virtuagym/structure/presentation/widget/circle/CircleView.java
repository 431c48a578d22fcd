/*
 * Draws one filled, anti-aliased circle centred in the view, with an optional soft dark shadow.
 * Each constructor first settles the shadow flag, then calls setCircleColor, which builds the fill
 * paint from that flag and requests a redraw. onDraw only paints the circle with the stored paint.
 */
package velrato.android.virtuagym.structure.presentation.widget.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import velrato.android.common.R;

public class CircleView extends View {

    /**
     * True only for the context-only constructor; the attribute constructors overwrite it with
     * styleable index 3, which falls back to false.
     */
    private boolean hasShadow = true;
    Paint fillPaint;
    Paint shadowPaint;
    private String colorValue;

    public CircleView(Context context) {
        super(context);
        setCircleColor(Color.RED);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 1 is read as a colour string and index 3 as the shadow flag; recycling in finally
        // releases the array even if reading throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PercentageCircle,
                0, 0);
        try {
            colorValue = array.getString(1);
            hasShadow = array.getBoolean(3, false);
        } finally {
            array.recycle();
        }

        // A string Color.parseColor cannot read makes it throw, so construction fails instead of
        // drawing a default colour.
        setCircleColor(Color.parseColor(colorValue));
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PercentageCircle,
                0, 0);
        try {
            colorValue = array.getString(1);
            hasShadow = array.getBoolean(3, false);
        } finally {
            array.recycle();
        }

        setCircleColor(Color.parseColor(colorValue));

    }

    /**
     * Reads hasShadow at call time, so the flag must be set before this runs. The software layer
     * lets the shadow layer draw around a non-text shape.
     */
    public void setCircleColor(int color) {
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        if (hasShadow) {
            // Blur 10 with no x or y offset spreads the shadow evenly around the circle; alpha 100
            // of 255 keeps it translucent.
            fillPaint.setShadowLayer(10.0f, 0.0f, 0.0f, Color.argb(100, 0, 0, 0));
        }
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // The radius comes from the width alone: 260 px wide gives 100, leaving a 30 px margin on
        // each side for the shadow.
        float radius = (float) (getWidth() / 2.6);
        setClickable(true);
        canvas.drawCircle(x, y, radius, fillPaint);
    }

}
