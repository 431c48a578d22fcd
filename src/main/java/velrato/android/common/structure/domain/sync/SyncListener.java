package velrato.android.common.structure.domain.sync;

import velrato.android.common.structure.data.api.error.ApiException;

import rx.functions.Action1;

/**
 * Listens to the SyncEventBus. Both a posted sync result and a posted sync event end in
 * onSyncFinished; subscribers override the hook they need.
 */
public abstract class SyncListener implements Action1<ApiException> {

    @Override
    public void call(ApiException result) {
        onSyncFinished();
    }

    public void onSyncEvent(SyncEvent event) {
        onSyncFinished();
    }

    public void onSyncFinished() {
        onSyncCompleted();
    }

    public void onSyncCompleted() {
        onSynced();
    }

    public void onSynced() {
        onSync();
    }

    public void onSync() {
    }
}
