/*
 * Clears the saved sync timestamp for the ACTIVITY_DEFINITION_MINE sync type, logs the elapsed
 * time in milliseconds, then emits 0 to the subscriber without completing it.
 */
package velrato.android.virtuagym.structure.domain.cleanup.user;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import java.util.Locale;

import rx.Subscriber;

public class CleanUserActivityDefinitions extends BaseUseCase {

    private long startTime;

    @Override
    public void execute(Subscriber<? super Long> completeCallback) {
        startTime = System.currentTimeMillis();
        SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION_MINE);
        logDuration();
        completeCallback.onNext(0L);
    }

    private void logDuration() {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Example: with startTime at 1000 and the clock now at 1004, the debug line reads "clean
        // user activity definitions : 4ms".
        AppLogger.logDebug(String.format(Locale.ENGLISH, "%s : %dms", "clean user activity definitions", duration));
    }
}
