/*
 * Keeps date ranges sorted by ascending day count and tracks the selected one, storing its
 * position in the app preferences under usersettings.selected_period. The constructor fills the
 * set and restores the stored position. The other methods walk the set in that same order, so a
 * name's index in getTimeFrameNames is the index selectTimeFrame expects.
 */
package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import velrato.android.common.BaseApplication;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TimeFrameSelector {

    private DateRange selectedTimeFrame;
    /**
     * The comparator never returns 0, so ranges with equal day counts are both kept instead of
     * collapsing into one.
     */
    private Set<DateRange> timeFrames = new TreeSet<>(new TimeFrameComparator());

    public TimeFrameSelector(List<DateRange> timeFrames) {
        if (timeFrames == null || timeFrames.isEmpty()) {
            throw new IllegalArgumentException("Invalid timeFrames, null or empty");
        }
        this.timeFrames.addAll(timeFrames);

        restoreSelection();
    }

    private void restoreSelection() {
        List<DateRange> timeFrameList = new ArrayList<>(timeFrames);

        // The default is the last, longest range. With four ranges the default is 3; a stored 7 or
        // a negative value makes get throw, and the selection falls back to 3.
        int defaultTimeFrame = timeFrameList.size() - 1;
        int lastSelectedTimeFrame = BaseApplication.prefs.getInt("usersettings.selected_period", defaultTimeFrame);

        try {
            selectedTimeFrame = timeFrameList.get(lastSelectedTimeFrame);
        } catch (IndexOutOfBoundsException e) {
            selectedTimeFrame = timeFrameList.get(defaultTimeFrame);
        }
    }

    public DateRange getSelectedTimeFrame() {
        return selectedTimeFrame;
    }

    /**
     * An index outside the set matches nothing, leaving both the selection and the stored
     * preference unchanged.
     */
    public void selectTimeFrame(int timeFrameIndex) {
        int iteratorCount = 0;
        for (DateRange timeFrame : timeFrames) {
            if (timeFrameIndex == iteratorCount) {
                selectedTimeFrame = timeFrame;
                BaseApplication.prefs.setInt("usersettings.selected_period", timeFrameIndex);
            }
            iteratorCount++;
        }
    }

    public List<String> getTimeFrameNames() {
        List<String> strings = new ArrayList<>();
        for (DateRange timeFrame : timeFrames) {
            strings.add(timeFrame.getLabel());
        }
        return strings;
    }

    public int getSelectedIndex() {
        int iteratorCount = 0;
        for (DateRange timeFrame : timeFrames) {
            if (timeFrame == selectedTimeFrame) {
                return iteratorCount;
            }
            iteratorCount++;
        }
        return 0;
    }

    class TimeFrameComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareTimeFrames((DateRange) lhs, (DateRange) rhs);
        }

        public int compareTimeFrames(DateRange lhs, DateRange rhs) {
            return (lhs.getDayCount() > rhs.getDayCount()) ? 1 : -1;
        }
    }
}
