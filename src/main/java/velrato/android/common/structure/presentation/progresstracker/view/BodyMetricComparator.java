package velrato.android.common.structure.presentation.progresstracker.view;

import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import java.util.Comparator;
import java.util.Set;

/**
 * Ordering of metrics goes like this:
 * * Selected metrics first, then normal metrics and then pro metrics
 * * Within each group, metrics are ordered by their order value.
 * If two metrics are in the same group, the one with the lower order value gets put first.
 */
public class BodyMetricComparator implements Comparator<BodyMetricDefinition> {

    /**
     * Kept as fields so every branch returns the same "first" and "second" values.
     */
    private int lowerResult = -1;
    private int higherResult = 1;

    private final Set<String> selectedKeys;

    /**
     * Keys are matched against each metric's getType().
     */
    public BodyMetricComparator(Set<String> selectedKeys) {
        this.selectedKeys = selectedKeys;
    }

    @Override
    public int compare(BodyMetricDefinition lhs, BodyMetricDefinition rhs) {
        return compareMetrics(lhs, rhs);
    }

    public int compareMetrics(BodyMetricDefinition lhs, BodyMetricDefinition rhs) {
        boolean lhsSelected = selectedKeys.contains(lhs.getType());
        boolean rhsSelected = selectedKeys.contains(rhs.getType());
        boolean bothSelected = lhsSelected && rhsSelected;
        boolean bothPro = lhs.isProOnly() && rhs.isProOnly();

        // Example: a selected pro metric with order 9 sorts before an unselected normal one with
        // order 1. Among unselected metrics, a normal one with order 3 sorts before a pro one with
        // order 0.
        return bothSelected ? compareByPosition(lhs, rhs) :
            (lhsSelected ? lowerResult :
                (rhsSelected ? higherResult :
                    (bothPro ? compareByPosition(lhs, rhs) :
                        (lhs.isProOnly() ? higherResult : (rhs.isProOnly() ? lowerResult : compareByPosition(lhs, rhs))))));
    }

    private int compareByPosition(BodyMetricDefinition lhs, BodyMetricDefinition rhs) {
        // The lower order value goes first.
        return lhs.getOrder() < rhs.getOrder() ? lowerResult : (lhs.getOrder() > rhs.getOrder() ? higherResult : 0);
    }
}
