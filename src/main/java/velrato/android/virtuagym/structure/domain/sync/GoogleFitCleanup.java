/*
 * Sets the stored connection flag to false and the last-sync time to zero in the app preferences.
 * It then logs how many milliseconds that took and emits a single 0L to the subscriber.
 */
package velrato.android.virtuagym.structure.domain.sync;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Clears the stored Google Fit connection settings.
 */
public class GoogleFitCleanup extends BaseUseCase {

    private long startTime;

    @Inject
    public GoogleFitCleanup() {

    }

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        startTime = System.currentTimeMillis();

        clearGoogleFitState();

        logElapsedTime();

        subscriber.onNext(0L);
    }

    private void clearGoogleFitState() {
        BaseApplication.prefs.setBoolean("google_fit.connection_enabled", false);
        BaseApplication.prefs.setLong("google_fit.last_sync", 0L);
    }

    private void logElapsedTime() {
        long now = System.currentTimeMillis();
        long ellapsed = now - startTime;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale. An elapsed time of 3
        // ms logs as the label followed by " : 3ms".
        AppLogger.logDebug(String.format(Locale.ENGLISH, "%s : %dms", "clean neo health connections", ellapsed));
    }
}
