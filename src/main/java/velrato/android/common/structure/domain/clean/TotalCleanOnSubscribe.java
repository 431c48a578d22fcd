/*
 * Runs a list of cleaner observables together and reports to the caller's subscriber each time
 * every cleaner has produced a value. On subscribe it zips the cleaners on the io scheduler and
 * delivers results on the Android main thread through a TimedSubscriber labelled "total clean".
 */
package velrato.android.common.structure.domain.clean;

import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class TotalCleanOnSubscribe implements Observable.OnSubscribe<Number> {

    /**
     * The zip function reads this list's size on every zipped round.
     */
    private List<CleanObservable> cleaners;

    public TotalCleanOnSubscribe(List<CleanObservable> cleaners) {
        this.cleaners = cleaners;
    }

    @Override
    public void call(Subscriber<? super Number> subscriber) {
        // Zips all cleaners together and emits how many cleaners there are
        FuncN zipFunc = new FuncN() {
            @Override
            public Object call(Object[] args) {
                // The value comes from the list size, not from args, so with three cleaners each
                // round yields 3.
                return count(args);
            }

            public Integer count(Object... args) {
                return cleaners.size();
            }
        };

        TimedSubscriber s = new TimedSubscriber<>(subscriber, "total clean");

        // zip waits for one item from every cleaner before each emission, so a cleaner that emits
        // nothing holds back all output.
        Observable.zip(cleaners, zipFunc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s,
                        new ThrowableLogger()
                );
    }
}
