package velrato.android.common.structure.data.transform;

import velrato.android.common.structure.data.logging.AppLogger;

import rx.g_2;

/**
 * A subscriber that ignores values and completion and only logs errors.
 */
public class LoggingSubscriber<T> extends g_2<T> {

    @Override
    public void m_() {
        // Nothing to do here
    }

    @Override
    public void a(Throwable throwable) {
        // Errors are logged here and go no further.
        AppLogger.logException(throwable);
    }

    @Override
    public void a(T t) {
        // Nothing to do here
    }
}
