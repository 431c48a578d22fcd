package velrato.android.common.structure.data.db.async;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link CountQuery} that iterates over a list of items and sums the subcounts to get the total.
 *
 * @param <ListType> The type of the list of elements to be counted.
 */
public abstract class SummingTask<ListType> extends CountQuery {

    /**
     * Held by reference, not copied, so changes made to the list before count() runs are included.
     */
    private List<ListType> items = new ArrayList<>();

    /**
     * @param items A list of items that should be iterated and counted when the task starts.
     *              When null, an empty list is used.
     */
    public SummingTask(List<ListType> items) {
        // A null list keeps the empty default, so count() returns 0.
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    protected int count() {
        int totalCount = 0;

        // For example, countItem results of 2, 0 and 3 give 5. The int sum wraps on overflow.
        for (int i = 0; i < items.size(); i++) {
            totalCount += countItem(items.get(i));
        }

        return totalCount;
    }

    /**
     * Counts only one item; {@link #count()} sums up the results automatically.
     *
     * @param listItem An item from the passed list in the constructor.
     *
     * @return An integer representing the number of times the listItem was counted.
     */
    protected abstract int countItem(ListType listItem);
}
