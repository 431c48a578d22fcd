package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's Transformer: converts between chart values (x-index, y value)
 * and pixels in the chart's content area, for one y axis.
 */
public class Transformer {

    private final RectF mContentRect = new RectF();
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    /**
     * Sets the content area and the value ranges shown on it.
     */
    public void prepare(RectF contentRect, float xMin, float xRange, float yMin, float yRange) {
        mContentRect.set(contentRect);
        mXMin = xMin;
        mXRange = xRange;
        mYMin = yMin;
        mYRange = yRange;
    }

    /**
     * Converts (x, y) value pairs to pixel positions in place.
     */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mContentRect.left + (pts[i] - mXMin) / mXRange * mContentRect.width();
            pts[i + 1] = mContentRect.bottom - (pts[i + 1] - mYMin) / mYRange * mContentRect.height();
        }
    }

    /**
     * Converts (x, y) pixel positions to value pairs in place.
     */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = mXMin + (pixels[i] - mContentRect.left) / mContentRect.width() * mXRange;
            pixels[i + 1] = mYMin + (mContentRect.bottom - pixels[i + 1]) / mContentRect.height() * mYRange;
        }
    }
}
