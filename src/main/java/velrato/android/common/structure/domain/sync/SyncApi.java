/*
 * Declares the sync operations, each returning an RxJava Observable; syncChain and
 * syncAchievements emit Long, while the others emit the wider Number type.
 */
package velrato.android.common.structure.domain.sync;

import rx.Observable;

/**
 * The sets of sync tasks the app can run.
 */
public interface SyncApi {
    Observable<Number> syncAll();

    Observable<Number> syncClubAndActivities();

    Observable<Number> syncStandard();

    Observable<Number> syncCore();

    Observable<Long> syncChain();

    Observable<Number> syncActivities();

    Observable<Number> syncBodymetrics();

    Observable<Number> getSyncCount();

    Observable<Long> syncAchievements();
}
