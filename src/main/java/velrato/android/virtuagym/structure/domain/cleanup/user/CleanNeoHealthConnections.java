/*
 * Clears the stored device settings through the application preferences, logs how long that took
 * in milliseconds, then emits 0 to the subscriber.
 */
package velrato.android.virtuagym.structure.domain.cleanup.user;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import java.util.Locale;

import rx.Subscriber;

public class CleanNeoHealthConnections extends BaseUseCase {

    private long startTime;

    @Override
    public void execute(Subscriber<? super Long> completeCallback) {
        startTime = System.currentTimeMillis();
        BaseApplication.prefs.clearDeviceSettings();
        logDuration();
        // Only onNext is sent; this use case never calls onCompleted or onError, and an exception
        // from clearDeviceSettings propagates to the caller of execute.
        completeCallback.onNext(0L);
    }

    private void logDuration() {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        AppLogger.logDebug(String.format(Locale.ENGLISH, "%s : %dms", "clean neo health connections", duration));
    }
}
