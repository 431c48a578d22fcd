package velrato.android.common.structure.domain.sync;

import android.support.annotation.Nullable;

import java.util.Locale;

import velrato.android.common.structure.data.logging.AppLogger;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * TimedSubscriber is used to simply keep track of the time it takes
 * to complete events that might need some timing data.
 *
 * It takes in an optional delegate {@link Subscriber} or {@link SingleSubscriber} to pass the
 * timing information on to other subscribers in a stream.
 */
public class TimedSubscriber<ActionType> implements Action0, Action1<ActionType> {

    /**
     * Set once in the constructor, so every call measures from creation. Built at t=1000 and
     * called at 1250 and then 1900, it logs 250ms and 900ms.
     */
    private long startTime;
    private String descriptor;
    private Subscription delegate;
    private long elapsedTime;

    public TimedSubscriber(@Nullable Subscription delegate, String descriptor) {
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

        elapsedTime = time;
        onCompleted();
    }

    /**
     * Passes the elapsed time of the last call on to the delegate, if there is one, and ends it
     * as a SingleSubscriber's onSuccess does. Subclasses override this to act before the delegate
     * hears of the completion.
     */
    public void onCompleted() {
        if (delegate instanceof Subscriber) {
            ((Subscriber<? super Long>) delegate).onNext(elapsedTime);
            ((Subscriber<? super Long>) delegate).onCompleted();
        } else if (delegate instanceof SingleSubscriber) {
            ((SingleSubscriber<? super Long>) delegate).onSuccess(elapsedTime);
        }
    }

    @Override
    public void call(ActionType actionType) {
        // The item is ignored, so each emitted item logs again: three items log three times.
        call();
    }
}
