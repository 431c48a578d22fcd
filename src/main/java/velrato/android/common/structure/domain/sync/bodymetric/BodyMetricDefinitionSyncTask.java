/*
 * Sync task for body metric definitions: run logs, then returns a cold observable in which every
 * subscription invokes the injected downloader's call.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.sync.task.SyncTask;

import rx.Observable;

public class BodyMetricDefinitionSyncTask extends SyncTask {
    BodyMetricDefinitionDownloader downloader;

    @Override
    public Observable<Long> run() {
        AppLogger.logDebug("Run bodymetric definition sync task");
        return Observable.create(downloader);
    }
}
