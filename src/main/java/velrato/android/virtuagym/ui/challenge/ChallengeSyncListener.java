/*
 * Waits until both an ACTIVITY and a BODYMETRIC sync event have been seen, in either order, then
 * calls onSyncFinished.
 */
package velrato.android.virtuagym.ui.challenge;

import velrato.android.common.structure.domain.sync.SyncEvent;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.domain.sync.SyncTimestamps.SyncType;

abstract class ChallengeSyncListener extends SyncListener {

    /**
     * Neither flag is ever reset, so once both are set every later event also reaches
     * onSyncFinished.
     */
    private boolean activityDone;
    private boolean bodymetricDone;

    @Override
    public void onSyncEvent(SyncEvent event) {
        if (event == SyncType.ACTIVITY) {
            activityDone = true;
        } else if (event == SyncType.BODYMETRIC) {
            bodymetricDone = true;
        }

        if (activityDone && bodymetricDone) {
            onSyncFinished();
        }
    }
}
