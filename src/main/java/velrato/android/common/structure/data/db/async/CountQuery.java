package velrato.android.common.structure.data.db.async;

import android.database.sqlite.SQLiteDatabase;

import rx.Subscriber;

/**
 * A base class for counting values from a database in a transaction. The count is not returned
 * until the connected observable notifies its subscribers.
 */
public abstract class CountQuery extends AsyncQuery<Integer> {

    /**
     * Refers to the same connection that AsyncQuery set up in its constructor.
     */
    private final SQLiteDatabase database;

    public CountQuery() {
        database = getDatabase();
    }

    /**
     * This method does the actual counting and must be implemented by the subclass.
     * This method allows using a transaction to keep writes out of the count execution.
     * If you want to count multiple values at once, use {@link SummingTask} for automatically
     * summing the subresults. Alternatively, write special logic here to count
     * multiple values within the same transaction.
     *
     * @return An integer representing the result of the count operation.
     */
    protected abstract int count();

    /**
     * Surrounds {@link CountQuery#count()} with a transaction, preventing writes into the DB within
     * it. Then returns the integer result
     *
     * @return An integer result of the count.
     */
    @Override
    protected Integer compute() {
        // The count always runs inside a transaction, so subclasses only implement count().
        return countInTransaction();
    }

    protected Integer countInTransaction() {
        // Every count() runs within this one transaction, including all of SummingTask's per-item
        // counts.
        database.beginTransaction();
        int count;
        try {
            count = count();
            // Marked successful before endTransaction, so the transaction commits instead of rolling
            // back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return count;
    }

    protected void deliver(Integer result, Subscriber<? super Integer> subscriber) {
        subscriber.onNext(result);
    }
}
