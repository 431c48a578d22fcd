package velrato.android.common.structure.domain.sync.task;

import rx.Observable;

/**
 * A sync task whose work runs when the Observable from createSyncObservable is subscribed to.
 */
public abstract class BaseSyncTask {

    public abstract Observable<Long> createSyncObservable();
}
