/*
 * Turns each sync request into an explicit Intent for SyncService and starts the service through
 * the stored Context. The intent's action string is the SyncAction's toString(). The public
 * methods differ only in the SyncAction they pass to startSync, and cancellation travels the same
 * startService path with CANCEL_SYNC.
 */
package velrato.android.common.structure.domain.sync;

import android.content.Context;
import android.content.Intent;

public class SyncStarter {

    private Context context;

    public SyncStarter(Context context) {
        this.context = context;
    }

    public void syncAfterAuthentication() {
        startSync(SyncService.SyncAction.AFTER_AUTHENTICATION_SYNC);
    }

    public void syncToBackground() {
        startSync(SyncService.SyncAction.TO_BACKGROUND_SYNC);
    }

    public void syncFromBackground() {
        startSync(SyncService.SyncAction.FROM_BACKGROUND_SYNC);
    }

    public void syncActivities() {
        startSync(SyncService.SyncAction.ACTIVITY_SYNC);
    }

    public void syncBodyMetrics() {
        startSync(SyncService.SyncAction.BODYMETRIC_SYNC);
    }

    public void syncSettings() {
        startSync(SyncService.SyncAction.SETTINGS_SYNC);
    }

    public void syncIabPayment() {
        startSync(SyncService.SyncAction.IAB_PAYMENT_SYNC);
    }

    public void cancelSync() {
        startSync(SyncService.SyncAction.CANCEL_SYNC);
    }

    public void syncAchievements() { startSync(SyncService.SyncAction.ACHIEVEMENT_SYNC); }

    private void startSync(SyncService.SyncAction action) {
        Intent intent = new Intent(context, SyncService.class);
        // The action is carried only as the enum's toString() text, and no extras are added to the
        // intent.
        intent.setAction(action.toString());
        context.startService(intent);
    }

}
