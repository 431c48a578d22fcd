package velrato.android.common.structure.data.db.async;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.injection.AppComponentProvider;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A base class for doing some work that always requires returning a calculated value after
 * completion. The work is done on an IO scheduler and errors are logged.
 *
 * @param <Result> The type of the result the task will return.
 */
public abstract class AsyncQuery<Result> {

    /**
     * Fetched once at construction from the app component, so every subclass uses that same
     * connection.
     */
    private SQLiteDatabase database;

    public AsyncQuery() {
        this.database = AppComponentProvider.getAppComponent().getDatabase();
    }

    /**
     * A reference to a database connection. Should only be used in
     * {@link #compute()}, as the result of {@link #compute()} will be
     * returned asynchronously.
     *
     * @return SQLiteDatabase A database.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Called with the result of compute() when the observable is subscribed to. This
     * method should not be called directly, the result should be returned from
     * compute(). Be sure to call subscriber.onNext(Result) in this method.
     *
     * @param result     The computed result.
     * @param subscriber The object that will subscribe to the result.
     */
    protected abstract void deliver(Result result, Subscriber<? super Result> subscriber);

    /**
     * This method does the actual computation. Subscribers will not receive
     * these values directly, but will receive them after {@link #deliver(Object, Subscriber)}
     * has been called.
     *
     * @return The result of the query.
     */
    protected abstract Result compute();

    /**
     * Nothing runs until subscription. Each subscriber triggers its own compute() and deliver().
     * Errors are logged and then still passed on.
     */
    public Observable<Result> observe() {
        return Observable
                .create(new QueryOnSubscribe())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(new ThrowableLogger());
    }

    protected String[] buildSelectionArgs(Long userID) {
        String[] args;

        if (userID == null) {
            // Won't be used
            args = new String[]{};
        } else {
            args = new String[]{String.valueOf(userID)};
        }

        return args;
    }

    /**
     * Same rule as SelectionHelper: null gives "col IS NULL" with no args, and otherwise "col = ?"
     * with one arg from buildSelectionArgs.
     */
    protected String buildSelection(String userIDColumnName, Long userID) {
        String selection = "";

        if (userID == null) {
            selection += String.format("%s IS NULL", userIDColumnName);
        } else {
            selection += String.format("%s = ?", userIDColumnName);
        }

        return selection;
    }

    /**
     * compute() runs on the subscribing thread, and its result goes straight to deliver(), which
     * ends the stream. Nothing is cached between subscriptions.
     */
    class QueryOnSubscribe implements Observable.OnSubscribe<Result> {
        @Override
        public void call(Subscriber<? super Result> subscriber) {
            Result result = compute();

            deliver(result, subscriber);
            subscriber.onCompleted();
        }
    }

}
