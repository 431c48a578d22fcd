/*
 * A subscriber that ignores emitted items and completion and passes any error to
 * AppLogger.logException, so a stream can be subscribed to without its own error handling.
 */
package velrato.android.common.structure.data.transform;

import velrato.android.common.structure.data.logging.AppLogger;

import rx.Subscriber;

public class LoggingSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        // Nothing to do here
    }

    @Override
    public void onError(Throwable throwable) {
        AppLogger.logException(throwable);
    }

    @Override
    public void onNext(T t) {
        // Nothing to do here
    }
}
