/*
 * Line chart built on MPAndroidChart's LineChart that plots a ChartPointSet against the right Y
 * axis, with one X index per day of a DateRange. The constructor styles the chart and creates one
 * ProgressDataSet that every later call reuses. setChartData clears and refills it, sets the axis
 * range and wraps it in fresh LineData, and the color setters restyle it. findNearestEntry turns a
 * touch X pixel into the entry with the closest day index, while getPixelPosition and indexOfEntry
 * map an entry back to a screen point and to its position in the data set. Single taps, scales and
 * translations reach a ProgressTrackerGraphListener once setListener has been called.
 */
package velrato.android.common.structure.presentation.progresstracker.view.graph;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartPoint;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartPointSet;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DateRange;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DayDifferenceCalculator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class ProgressTrackerLineGraph extends LineChart {

    /**
     * The one data set shared by all data and style calls; only the constructor creates it.
     */
    private ProgressDataSet dataSet;

    public ProgressTrackerLineGraph(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The right offset of two keyline1 widths leaves space for the right axis labels drawn
        // outside the chart; the other sides get no padding.
        setViewPortOffsets(0, 0, 2 * getResources().getDimensionPixelSize(R.dimen.keyline1), 0);

        setBackgroundColor(0xffffffff);
        setDescription("");

        getLegend().setEnabled(false);

        getXAxis().setEnabled(false);

        setDrawGridBackground(false);
        setDrawBorders(false);

        getAxisRight().setEnabled(true);
        getAxisLeft().setEnabled(false);

        setNoDataText(context.getString(R.string.progress_tracker_no_data));

        // Styling
        mInfoPaint.setColor(context.getResources().getColor(R.color.fg_text_secondary));

        YAxis axisRight = getAxisRight();
        // Without this the axis would always include zero; it lets the min and max from
        // setAxisRange take effect.
        axisRight.setStartAtZero(false);
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRight.setAxisLineColor(0xffffffff);
        axisRight.setYOffset(10);
        axisRight.setGridColor(context.getResources().getColor(R.color.divider));

        createDataSet();
    }

    private void createDataSet() {
        // A null label is harmless here because the legend is disabled.
        dataSet = new ProgressDataSet(new ArrayList<Entry>(), null);

        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawHighlightIndicators(false);
        // Must match the right axis, the only enabled one and the one used by getPixelPosition and
        // toXIndex.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // Area fill is drawn only on API 21 and above.
        dataSet.setDrawFilled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * The listener must not be null, since it is called without a check; this replaces any gesture
     * listener set earlier.
     */
    public void setListener(final ProgressTrackerGraphListener listener) {
        setOnChartGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) { }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) { }

            @Override
            public void onChartLongPressed(MotionEvent me) { }

            @Override
            public void onChartDoubleTapped(MotionEvent me) { }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                listener.onChartTouched(me);
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) { }

            // Scaling is reported as onChartGestureStarted and translating as onChartGestureEnded;
            // the other gestures are ignored.
            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                listener.onChartGestureStarted();
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                listener.onChartGestureEnded();
            }
        });
    }


    // Data
    public void setChartData(ChartPointSet pointSet, DateRange dateRange) {
        // A lone point can't form a line segment, so it is drawn as a circle; with more points the
        // flag is reset, because the data set outlives each call.
        if (pointSet.getPointCount() == 1) {
            dataSet.setDrawCircles(true);
            dataSet.setCircleSize(3);
        } else {
            dataSet.setDrawCircles(false);
        }

        // One label per day of the date range, plus one. With a single point, the range is
        // shifted back by one day, so one more label is needed.
        int dayCount = dateRange.getDayCount();
        int oneUpDayRange = 1 + dayCount;
        // Example: a 7-day range gives 8 labels, or 9 when the set has exactly one point.
        int numLabels = pointSet.getPointCount() == 1 ? oneUpDayRange + 1 : oneUpDayRange;

        // Create a List<String> with the element count from 0 to numLabels,
        // this will be used by the LineChart as X labels.
        List<String> labels = createLabels(numLabels);

        // Add at most numLabels entries to the dataset.
        addEntries(pointSet, dateRange, numLabels);

        // Calculate an appropriate range with the highest and lowest values in the pointSet
        setAxisRange(pointSet);

        // Create the new LineData with the new X labels and the same dataSet object as before.
        setData(new LineData(labels, dataSet));

        // Resets zoom and pan left over from earlier data so the new range fills the view.
        fitScreen();
    }

    /**
     * Entries are added in iterator order, and findNearestEntry's binary search needs ascending X
     * indices, so pointIterator must yield dates in ascending order. Adding stops once numLabels
     * entries exist, which caps the entry count, not the largest X index.
     */
    private void addEntries(ChartPointSet pointSet, DateRange dateRange, int numLabels) {
        // Removes the previous call's entries before the shared data set is refilled.
        dataSet.clear();

        DayDifferenceCalculator calculator = new DayDifferenceCalculator();

        Moment rangeOrigin = dateRange.getStart();

        // With a single point, the origin moves back one day, so that the point lands on
        // index 1 instead of index 0.
        if (pointSet.getPointCount() == 1) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateRange.getStart().getMillis());
            cal.add(Calendar.DAY_OF_YEAR, -1);
            rangeOrigin = Moment.fromMillis(cal.getTimeInMillis());
        }

        int addedEntries = 0;
        Iterator<ChartPoint> chartPointIterator = pointSet.pointIterator();
        while (chartPointIterator.hasNext()) {
            ChartPoint point = chartPointIterator.next();

            // The X index is the number of days from the origin: a point three days after the
            // range start gets 3, or 4 when it is the only point.
            int xValue = calculator.daysBetween(rangeOrigin, point.getDate());

            // Create entry
            Entry e = new Entry(point.getValue(), xValue);
            dataSet.addEntry(e);
            addedEntries++;

            if (addedEntries == numLabels) {
                break;
            }
        }
    }

    /**
     * An empty set gets a fixed range of 0 to 100. Otherwise min and max are rounded and padded by
     * 2, so values from 71.4 to 74.6 give an axis from 69 to 77.
     */
    private void setAxisRange(ChartPointSet pointSet) {
        float yMin;
        float yMax;
        if (pointSet.isEmpty()) {
            yMin = 0F;
            yMax = 100F;
        } else {
            yMin = pointSet.getMinValue();
            yMax = pointSet.getMaxValue();
            yMin = (float)Math.round(yMin) - 2;
            yMax = (float)Math.round(yMax) + 2;
        }
        getAxisRight().setAxisMinValue(yMin);
        getAxisRight().setAxisMaxValue(yMax);
    }


    /**
     * Labels are just the strings "0" to count-1; the X axis is disabled, so they only fix how
     * many X indices the chart spans.
     */
    private List<String> createLabels(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }
        return list;

    }

    // Helpers
    public PointF getPixelPosition(Entry entry) {
        // Uses the right axis transformer, matching the data set's axis dependency.
        return getPosition(entry, YAxis.AxisDependency.RIGHT);
    }

    public int indexOfEntry(Entry nearestEntry) {
        return dataSet.getEntryIndex(nearestEntry);
    }

    public Entry findNearestEntry(float valueForTouchPoint) {
        return dataSet.findNearestEntry(valueForTouchPoint);
    }


    public void setLineColor(int color) {
        dataSet.setColor(color);
    }

    public void setFillColor(int color) {
        dataSet.setFillColor(color);
    }

    public void setPointColor(int color) {
        dataSet.setCircleColor(color);
    }

    class ProgressDataSet extends LineDataSet {

        public ProgressDataSet(List<Entry> yVals, String label) {
            super(yVals, label);
        }

        /**
         * Returns the entry whose X index is nearest to the X index at the given pixel position,
         * using a binary search. Assumes entries are ordered by X.
         */
        public Entry findNearestEntry(float xValue) {
            int requestedXIndex = toXIndex(xValue);

            Entry closestEntry = null;

            int lowerIndex = 0;
            int upperIndex = mYVals.size() - 1;

            // Only the probed entries are compared. With X indices 0, 2, 5, 9 and a request of 6,
            // it probes 2 (distance 4), 5 (distance 1) and 9 (distance 3) and returns the entry at
            // 5. On equal distances the first probed entry is kept, and an empty data set skips
            // the loop and returns null.
            int minDiff = Integer.MAX_VALUE;

            while (lowerIndex <= upperIndex) {
                int middle = (upperIndex + lowerIndex) / 2;

                Entry middleEntry = mYVals.get(middle);
                int middleXIndex = middleEntry.getXIndex();
                int absXDiff = Math.abs(requestedXIndex - middleXIndex);

                if(absXDiff < minDiff) {
                    closestEntry = middleEntry;
                    minDiff = absXDiff;
                }

                if (requestedXIndex < middleXIndex) {
                    upperIndex =  middle - 1;
                }
                else if (requestedXIndex > middleXIndex ) {
                    lowerIndex = middle + 1;
                }
                else {
                    // On an exact match closestEntry is already this entry, since its distance of
                    // 0 beat every earlier one.
                    return closestEntry;
                }
            }

            return closestEntry;
        }

        private int toXIndex(float xValue) {
            // Converts the pixel x-coordinate to a chart value on the right axis and rounds it to an X index.
            float[] xValues = {xValue, 0F};
            // pixelsToValue overwrites the array in place; the second slot is a Y pixel whose
            // converted value is ignored.
            getTransformer(YAxis.AxisDependency.RIGHT).pixelsToValue(xValues);

            return Math.round(xValues[0]);
        }
    }
}
