/*
 * Its FuncN and Func2 forms let it be used where RxJava expects a combining function. They ignore
 * their arguments, run the same stamping and timing path, and return 0. The stamp is written
 * before the elapsed time goes to the delegate.
 */
package velrato.android.common.structure.domain.sync;

import velrato.android.common.structure.data.measure.Moment;

import rx.Subscription;
import rx.functions.Func2;
import rx.functions.FuncN;

/**
 * SyncStampSubscriber writes the timestamp of its sync type when it is called,
 * and then reports the elapsed time like a {@link TimedSubscriber}.
 */
public class SyncStampSubscriber extends TimedSubscriber implements FuncN, Func2 {

    private SyncTimestamps.SyncType syncType;
    /**
     * Defaults to the moment of construction, so the stored time is when the subscriber was built,
     * not when call ran. SyncService builds its instances in onCreate.
     */
    private Moment timestamp = Moment.now();

    public SyncStampSubscriber(Subscription delegate, String descriptor, SyncTimestamps.SyncType syncType) {
        super(delegate, descriptor);
        this.syncType = syncType;
    }

    public SyncStampSubscriber(Subscription delegate, String descriptor, SyncTimestamps.SyncType syncType, Moment timestamp) {
        super(delegate, descriptor);
        this.syncType = syncType;
        this.timestamp = timestamp;
    }

    @Override
    public Object call(Object... args) {
        this.call();
        return 0;
    }

    @Override
    public Object call(Object previousArgs, Object currentArgs2) {
        this.call();
        return 0;
    }

    @Override
    public void call() {
        // Stamping comes before super.call, so the timestamp is already stored when the delegate
        // receives completion.
        stampSyncType(syncType);
        super.call();
    }

    protected void stampSyncType(SyncTimestamps.SyncType syncType) {
        SyncTimestamps.writeTimestamp(syncType, timestamp);
    }
}
