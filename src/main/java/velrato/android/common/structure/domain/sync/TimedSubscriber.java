package velrato.android.common.structure.domain.sync;

import android.support.annotation.Nullable;

import java.util.Locale;

import velrato.android.common.structure.data.logging.AppLogger;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * TimedSubscriber is used to simply keep track of the time it takes
 * to complete events that might need some timing data.
 *
 * It takes in an optional delegate {@link Subscriber} to pass the timing information
 * on to other subscribers in a stream.
 */
public class TimedSubscriber<ActionType> implements Action0, Action1<ActionType> {

    /**
     * Set once in the constructor, so every call measures from creation. Built at t=1000 and
     * called at 1250 and then 1900, it logs 250ms and 900ms.
     */
    private long startTime;
    private String descriptor;
    private Subscriber<? super Long> delegate;

    public TimedSubscriber(@Nullable Subscriber<? super Long> delegate, String descriptor) {
        this.delegate = delegate;
        this.descriptor = descriptor;
        startTime = System.currentTimeMillis();
    }

    /**
     * No delegate, so call() only logs.
     */
    public TimedSubscriber(String descriptor) {
        this.descriptor = descriptor;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void call() {
        long time = System.currentTimeMillis() - startTime;
        // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale.
        AppLogger.logDebug(String.format(Locale.ENGLISH, "%s : %dms", descriptor, time));

        if (delegate != null) {
            delegate.onNext(time);
        }
    }

    @Override
    public void call(ActionType actionType) {
        // The item is ignored, so each emitted item logs again: three items log three times.
        call();
    }
}
