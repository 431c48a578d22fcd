/*
 * Collects chart points in a TreeSet ordered by a date comparator that treats any two points on
 * the same day as equal. Adding a second point for a day already present is ignored, and the first
 * point stays. Iteration runs in date order, while min and max values come from a separate value
 * comparator.
 */
package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import velrato.android.common.structure.data.measure.Moment;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stores a collection of {@link ChartPoint}s.
 *
 * The points are ordered by date; points on the same day count as equal, so only one is kept per day.
 */
public class ChartPointSet {
    private Set<ChartPoint> points = new TreeSet<>(new DateComparator());

    public void add(ChartPoint point) {
        points.add(point);
    }

    public float getMaxValue() {
        // Collections.max throws NoSuchElementException on an empty set; check isEmpty first.
        return Collections.max(points, new ValueComparator()).getValue();
    }

    public float getMinValue() {
        return Collections.min(points, new ValueComparator()).getValue();
    }

    public int getPointCount() {
        return points.size();
    }

    public boolean isEmpty() {
        return getPointCount() == 0;
    }

    public Iterator<ChartPoint> pointIterator() {
        return points.iterator();
    }

    class DateComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            ChartPoint point1 = (ChartPoint) lhs;
            ChartPoint point2 = (ChartPoint) rhs;
            return compareByDate(point1, point2);
        }

        public int compareByDate(ChartPoint point1, ChartPoint point2) {
            Moment date1 = point1.getDate();
            Moment date2 = point2.getDate();
            // Example: 09:00 and 18:00 on one day compare as 0; otherwise the earlier millis sorts
            // first.
            return date1.isSameDay(date2) ? 0 : (date1.getMillis() > date2.getMillis()) ? 1 : -1;
        }
    }

    class ValueComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            ChartPoint point1 = (ChartPoint) lhs;
            ChartPoint point2 = (ChartPoint) rhs;
            return compareByValue(point1, point2);
        }

        public int compareByValue(ChartPoint point1, ChartPoint point2) {
            // Never returns 0, so equal values keep whichever point max or min met first, which
            // still carries the extreme value.
            return (point1.getValue() > point2.getValue()) ? 1 : -1;
        }
    }
}
