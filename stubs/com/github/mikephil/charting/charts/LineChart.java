/*
 * Lays out and paints the line chart's one data set over the enabled y axes. It works out the
 * content area and both axis ranges again whenever drawing or getPosition needs a transformer, so
 * size and data changes show at the next draw.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart: draws its data set as a line through the points, with
 * the optional fill and circles, inside the view minus the view port offsets, and the labels and
 * grid lines of the enabled y axes. There is no zoom or pan, and no x labels or legend are drawn.
 */
public class LineChart extends Chart {

    /**
     * Number of labels (and grid lines) on a y axis, the ends included.
     */
    private static final int Y_LABEL_COUNT = 6;

    private LineData mData;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftAxisTransformer = new Transformer();
    private final Transformer mRightAxisTransformer = new Transformer();

    private final RectF mContentRect = new RectF();
    /**
     * The offsets stay zero until setViewPortOffsets is called, so the content area then fills the
     * whole view and outside labels fall past its edges. MPAndroidChart instead works out the
     * offsets from the axis labels and legend unless custom offsets are set.
     */
    private float mOffsetLeft;
    private float mOffsetTop;
    private float mOffsetRight;
    private float mOffsetBottom;

    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders = false;

    private final Paint mGridBackgroundPaint;
    private final Paint mBorderPaint;
    private final Paint mAxisPaint;
    private final Paint mAxisLabelPaint;
    private final Paint mRenderPaint;
    private final Paint mValuePaint;
    private final DecimalFormat mValueFormat = new DecimalFormat("0.#");

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(convertDpToPixel(1f));

        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setStrokeWidth(convertDpToPixel(1f));

        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLabelPaint.setColor(Color.BLACK);
        mAxisLabelPaint.setTextSize(convertDpToPixel(10f));

        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStrokeWidth(convertDpToPixel(1f));

        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(convertDpToPixel(9f));
    }

    /**
     * Space in pixels between the view's edges and the area the data is drawn in.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    /**
     * Shows all data. The stand-in never zooms or pans, so this only redraws.
     */
    public void fitScreen() {
        invalidate();
    }

    /**
     * Pixel position of the entry on the given axis, or null for no entry.
     */
    public PointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) {
            return null;
        }
        float[] pts = {e.getXIndex(), e.getVal()};
        getTransformer(axis).pointValuesToPixel(pts);
        return new PointF(pts[0], pts[1]);
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        // This stub prepares the transformers again on every call, from the current view size and
        // data. MPAndroidChart's getTransformer only returns transformers it prepared earlier,
        // when the data or size changed.
        prepareTransformers();
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /**
     * Sets the content area from the view size and offsets, works out both axis ranges from the
     * data and hands them to the transformers. The x range runs from 0 to the last x label.
     */
    private void prepareTransformers() {
        mContentRect.set(mOffsetLeft, mOffsetTop, getWidth() - mOffsetRight, getHeight() - mOffsetBottom);

        float dataMin = 0f;
        float dataMax = 0f;
        int xValCount = 0;
        if (mData != null) {
            xValCount = mData.getXValCount();
            List<Entry> entries = mData.getDataSet().getYVals();
            for (int i = 0; i < entries.size(); i++) {
                float val = entries.get(i).getVal();
                if (i == 0 || val < dataMin) {
                    dataMin = val;
                }
                if (i == 0 || val > dataMax) {
                    dataMax = val;
                }
            }
        }
        float xRange = Math.max(1, xValCount - 1);

        mAxisLeft.calculate(dataMin, dataMax);
        mAxisRight.calculate(dataMin, dataMax);
        mLeftAxisTransformer.prepare(mContentRect, 0f, xRange,
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepare(mContentRect, 0f, xRange,
                mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum());
    }

    @Override
    public boolean isEmpty() {
        return mData == null || mData.getDataSet() == null || mData.getDataSet().getEntryCount() == 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepareTransformers();

        if (mDrawGridBackground) {
            canvas.drawRect(mContentRect, mGridBackgroundPaint);
        }

        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer);

        drawDataSet(canvas, mData.getDataSet());

        if (mDrawBorders) {
            canvas.drawRect(mContentRect, mBorderPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean right = axis.getAxisDependency() == YAxis.AxisDependency.RIGHT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float xOffset = convertDpToPixel(5f);
        float labelX;
        if (right) {
            labelX = outside ? mContentRect.right + xOffset : mContentRect.right - xOffset;
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        } else {
            labelX = outside ? mContentRect.left - xOffset : mContentRect.left + xOffset;
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        }
        float yOffset = convertDpToPixel(axis.getYOffset());

        float min = axis.getAxisMinimum();
        // Labels are spread evenly from the axis minimum to its maximum. A 0 to 7 range gives 0,
        // 1.4, 2.8, 4.2, 5.6 and 7. MPAndroidChart rounds the label step to a readable interval
        // instead.
        float step = (axis.getAxisMaximum() - min) / (Y_LABEL_COUNT - 1);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = min + i * step;
            float[] pts = {0f, value};
            transformer.pointValuesToPixel(pts);

            mAxisPaint.setColor(axis.getGridColor());
            canvas.drawLine(mContentRect.left, pts[1], mContentRect.right, pts[1], mAxisPaint);
            canvas.drawText(axis.getFormattedLabel(value), labelX, pts[1] + yOffset, mAxisLabelPaint);
        }

        float lineX = right ? mContentRect.right : mContentRect.left;
        mAxisPaint.setColor(axis.getAxisLineColor());
        canvas.drawLine(lineX, mContentRect.top, lineX, mContentRect.bottom, mAxisPaint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet dataSet) {
        Transformer transformer = getTransformer(dataSet.getAxisDependency());
        List<Entry> entries = dataSet.getYVals();

        float[] pts = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            pts[i * 2] = e.getXIndex();
            pts[i * 2 + 1] = e.getVal() * mPhaseY;
        }
        transformer.pointValuesToPixel(pts);

        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            line.lineTo(pts[i], pts[i + 1]);
        }

        if (dataSet.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], mContentRect.bottom);
            fill.lineTo(pts[0], mContentRect.bottom);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getFillColor());
            // The fill is see-through so the grid stays visible under it.
            mRenderPaint.setAlpha(85);
            canvas.drawPath(fill, mRenderPaint);
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor(0));
        canvas.drawPath(line, mRenderPaint);

        if (dataSet.isDrawCirclesEnabled()) {
            float radius = convertDpToPixel(dataSet.getCircleSize());
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < pts.length; i += 2) {
                mRenderPaint.setColor(dataSet.getCircleColor());
                canvas.drawCircle(pts[i], pts[i + 1], radius, mRenderPaint);
                if (dataSet.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    canvas.drawCircle(pts[i], pts[i + 1], radius / 2f, mRenderPaint);
                }
            }
        }

        if (dataSet.isDrawValuesEnabled()) {
            mValuePaint.setColor(dataSet.getValueTextColor());
            float above = convertDpToPixel(5f);
            for (int i = 0; i < entries.size(); i++) {
                canvas.drawText(mValueFormat.format(entries.get(i).getVal()), pts[i * 2], pts[i * 2 + 1] - above, mValuePaint);
            }
        }
    }
}
