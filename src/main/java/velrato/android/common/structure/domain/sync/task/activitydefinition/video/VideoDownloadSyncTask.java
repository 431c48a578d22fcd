/*
 * Ignores its input and returns a new Single over the injected VideoDownloader, so the video
 * download can follow an earlier step in a flatMap chain.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition.video;

import velrato.android.common.structure.data.logging.AppLogger;

import rx.Single;
import rx.functions.Func1;

public class VideoDownloadSyncTask implements Func1<Object, Single<Number>> {

    VideoDownloader videoDownloader;

    @Override
    public Single<Number> call(Object initialValue) {
        AppLogger.logDebug("Run download activity definition videos sync task");
        return Single.create(videoDownloader);
    }
}
