package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart: draws one slice per entry (a ring when the hole is on),
 * sized by its share of the total, starting at the rotation angle and going clockwise. A tap on
 * a slice selects it (a second tap, or a tap beside the slices, selects nothing); the selected
 * slice moves out by the data set's selection shift. There is no rotate gesture, no legend and no
 * centre text.
 */
public class PieChart extends Chart {

    private PieData mData;

    private boolean mUsePercentValues = false;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    /**
     * Position in the data set of the selected slice, or -1.
     */
    private int mSelectedIndex = -1;

    private final Paint mRenderPaint;
    private final Paint mTransparentCirclePaint;
    private final Paint mValuePaint;
    private final DecimalFormat mValueFormat = new DecimalFormat("0.0");

    // Geometry of the last layout, set by calculateSlices.
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private float mInnerRadius;
    private float[] mStartAngles = new float[0];
    private float[] mSweepAngles = new float[0];
    private float mTotal;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);

        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(100);

        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(convertDpToPixel(13f));
    }

    public void setData(PieData data) {
        mData = data;
        mSelectedIndex = -1;
        invalidate();
    }

    /**
     * When true, slice values are written as percentages of the total.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /**
     * Hole radius in percent of the chart radius.
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /**
     * Radius of the see-through circle around the hole, in percent of the chart radius.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /**
     * The stand-in has no centre text; the setting is only kept.
     */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /**
     * Angle in degrees, clockwise from 3 o'clock, where the first slice starts.
     */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * The stand-in has no rotate gesture; the setting is only kept.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * The smaller of the content width and height.
     */
    public float getDiameter() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(width, height);
    }

    @Override
    public boolean isEmpty() {
        return mData == null || mData.getDataSet() == null || mData.getDataSet().getEntryCount() == 0;
    }

    /**
     * Works out the centre, radii and slice angles from the view size, the data and the animation
     * phase. Returns false when the values add up to nothing.
     */
    private boolean calculateSlices() {
        PieDataSet dataSet = mData.getDataSet();
        List<Entry> entries = dataSet.getYVals();

        mTotal = 0f;
        for (Entry e : entries) {
            mTotal += Math.abs(e.getVal());
        }
        if (mTotal <= 0f) {
            return false;
        }

        mCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        mCenterY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Room is left for a selected slice to move out.
        mRadius = Math.max(0f, getDiameter() / 2f - convertDpToPixel(dataSet.getSelectionShift()));
        mInnerRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;

        mStartAngles = new float[entries.size()];
        mSweepAngles = new float[entries.size()];
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getVal()) / mTotal * 360f * mPhaseY;
            mStartAngles[i] = angle;
            mSweepAngles[i] = sweep;
            angle += sweep;
        }
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (!calculateSlices()) {
            return;
        }
        PieDataSet dataSet = mData.getDataSet();
        List<Entry> entries = dataSet.getYVals();
        float sliceSpace = dataSet.getSliceSpace();

        for (int i = 0; i < entries.size(); i++) {
            float sweep = mSweepAngles[i];
            if (sweep <= 0f) {
                continue;
            }
            float start = mStartAngles[i];
            if (sweep > sliceSpace && sweep < 360f) {
                start += sliceSpace / 2f;
                sweep -= sliceSpace;
            }
            float[] center = sliceCenter(i);
            mRenderPaint.setColor(dataSet.getColor(i));
            canvas.drawPath(slicePath(center[0], center[1], start, sweep), mRenderPaint);
        }

        if (mDrawHole) {
            float transparentRadius = mRadius * mTransparentCircleRadiusPercent / 100f;
            if (transparentRadius > mInnerRadius) {
                Path band = new Path();
                band.addCircle(mCenterX, mCenterY, transparentRadius, Path.Direction.CW);
                band.addCircle(mCenterX, mCenterY, mInnerRadius, Path.Direction.CCW);
                canvas.drawPath(band, mTransparentCirclePaint);
            }
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mInnerRadius, mRenderPaint);
        }

        if (dataSet.isDrawValuesEnabled()) {
            mValuePaint.setColor(dataSet.getValueTextColor());
            List<String> xVals = mData.getXVals();
            for (int i = 0; i < entries.size(); i++) {
                float[] pos = markerPosition(i);
                float val = entries.get(i).getVal();
                String text = mUsePercentValues
                        ? mValueFormat.format(Math.abs(val) / mTotal * 100f) + " %"
                        : mValueFormat.format(val);
                canvas.drawText(text, pos[0], pos[1], mValuePaint);
                int xIndex = entries.get(i).getXIndex();
                if (xVals != null && xIndex >= 0 && xIndex < xVals.size() && xVals.get(xIndex).length() > 0) {
                    canvas.drawText(xVals.get(xIndex), pos[0], pos[1] + mValuePaint.getTextSize(), mValuePaint);
                }
            }
        }
    }

    /**
     * Slice outline: a ring piece when there is a hole, else a wedge.
     */
    private Path slicePath(float cx, float cy, float start, float sweep) {
        Path path = new Path();
        RectF outer = new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        RectF inner = new RectF(cx - mInnerRadius, cy - mInnerRadius, cx + mInnerRadius, cy + mInnerRadius);
        if (sweep >= 360f) {
            path.addOval(outer, Path.Direction.CW);
            if (mInnerRadius > 0f) {
                path.addOval(inner, Path.Direction.CCW);
            }
            return path;
        }
        path.arcTo(outer, start, sweep);
        if (mInnerRadius > 0f) {
            path.arcTo(inner, start + sweep, -sweep);
        } else {
            path.lineTo(cx, cy);
        }
        path.close();
        return path;
    }

    /**
     * Centre of the slice's circle: the chart centre, moved out along the slice's middle when it
     * is the selected one.
     */
    private float[] sliceCenter(int index) {
        float cx = mCenterX;
        float cy = mCenterY;
        if (index == mSelectedIndex) {
            double middle = Math.toRadians(mStartAngles[index] + mSweepAngles[index] / 2f);
            float shift = convertDpToPixel(mData.getDataSet().getSelectionShift());
            cx += (float) (shift * Math.cos(middle));
            cy += (float) (shift * Math.sin(middle));
        }
        return new float[]{cx, cy};
    }

    /**
     * Point in the middle of the slice: half way between the hole (or centre) and the edge.
     */
    private float[] markerPosition(int index) {
        float[] center = sliceCenter(index);
        double middle = Math.toRadians(mStartAngles[index] + mSweepAngles[index] / 2f);
        float r = (mRadius + mInnerRadius) / 2f;
        return new float[]{
                center[0] + (float) (r * Math.cos(middle)),
                center[1] + (float) (r * Math.sin(middle))};
    }

    /**
     * View position {x, y} of the middle of the highlighted slice.
     */
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        calculateSlices();
        List<Entry> entries = mData.getDataSet().getYVals();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getXIndex() == highlight.getXIndex()) {
                return markerPosition(i);
            }
        }
        return new float[]{mCenterX, mCenterY};
    }

    @Override
    public void selectValueAt(float x, float y) {
        OnChartValueSelectedListener listener = getOnChartValueSelectedListener();
        int index = -1;
        if (!isEmpty() && calculateSlices()) {
            index = sliceAt(x, y);
        }
        if (index < 0 || index == mSelectedIndex) {
            mSelectedIndex = -1;
            invalidate();
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        mSelectedIndex = index;
        invalidate();
        if (listener != null) {
            Entry e = mData.getDataSet().getYVals().get(index);
            listener.onValueSelected(e, 0, new Highlight(e.getXIndex(), 0));
        }
    }

    /**
     * Position in the data set of the slice under the point, or -1 for the hole and outside.
     */
    private int sliceAt(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > mRadius || distance < mInnerRadius) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        for (int i = 0; i < mSweepAngles.length; i++) {
            float start = mStartAngles[i] - mRotationAngle;
            if (angle >= start && angle < start + mSweepAngles[i]) {
                return i;
            }
        }
        return -1;
    }
}
