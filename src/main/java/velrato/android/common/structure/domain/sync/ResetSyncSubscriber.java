/*
 * A TimedSubscriber that clears the stored last-sync time of its sync type when called, then logs
 * the elapsed time and passes it to its delegate.
 */
package velrato.android.common.structure.domain.sync;

import rx.Subscriber;

public class ResetSyncSubscriber extends TimedSubscriber {
    private SyncTimestamps.SyncType syncType;

    public ResetSyncSubscriber(Subscriber<? super Long> delegate, String descriptor, SyncTimestamps.SyncType syncType) {
        super(delegate, descriptor);
        this.syncType = syncType;
    }

    @Override
    public void call() {
        // The timestamp is cleared before super.call, so it is already gone by the time the
        // delegate learns of completion.
        resetSyncType(syncType);
        super.call();
    }

    private void resetSyncType(SyncTimestamps.SyncType syncType) {
        SyncTimestamps.clearTimestamp(syncType);
    }
}
