/*
 * On each subscription, zips the given observables and emits a list of their non-null values, in
 * the same order as the sources. Both subscription and delivery run on the io scheduler.
 */
package velrato.android.virtuagym.db.zip;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import rx.Observable;
import rx.Subscriber;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Zips a list of observables together into one list of their non-null results.
 */
public class ListZipper implements Observable.OnSubscribe<List<ActivityInstance>> {
    private List<Observable<ActivityInstance>> observables;

    public ListZipper(List<Observable<ActivityInstance>> observables) {
        this.observables = observables;
    }

    @Override
    public void call(Subscriber<? super List<ActivityInstance>> subscriber) {
        // zip passes one value per source, in list order. Nulls are skipped, so [a, null, c]
        // becomes [a, c].
        FuncN zipFunction = new FuncN() {
            @Override
            public List<ActivityInstance> call(Object... args) {
                List<ActivityInstance> result = new ArrayList<>();
                for (Object arg : args) {
                    if (arg != null) {
                        @SuppressWarnings("unchecked")
                        ActivityInstance arrayElement = (ActivityInstance) arg;
                        result.add(arrayElement);
                    }
                }
                return result;
            }
        };
        // Because of observeOn(io), the subscriber's callbacks also run on an io thread, so UI
        // work must be moved to the main thread by the caller.
        Observable.zip(observables, zipFunction).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(subscriber);
    }
}
