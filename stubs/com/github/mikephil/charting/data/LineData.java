package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineData: the x labels and the one data set of a line chart.
 */
public class LineData {

    private final List<String> mXVals;
    private final LineDataSet mDataSet;

    public LineData(List<String> xVals, LineDataSet dataSet) {
        mXVals = xVals;
        mDataSet = dataSet;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals != null ? mXVals.size() : 0;
    }

    public LineDataSet getDataSet() {
        return mDataSet;
    }
}
