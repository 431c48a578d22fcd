package velrato.android.common.structure.domain.sync.task;

import rx.Observable;

/**
 * A sync task whose work runs when the Observable it builds is subscribed to. Subclasses override
 * run or runSync; either name gives the same Observable.
 */
public abstract class SyncTask {

    public Observable<Long> run() {
        return runSync();
    }

    public Observable<Long> runSync() {
        return run();
    }
}
