/*
 * Emits the number of observables in a list once they have all produced a value together. On
 * subscription, an empty list gives 0 followed by completion. Otherwise the sources are zipped,
 * and each zipped tuple becomes the list size.
 */
package velrato.android.common.structure.data;

import java.util.List;

import rx.functions.FuncN;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ListSizeObservable<Type extends Observable<Number>> implements Observable.OnSubscribe<Number>{
    private List<Type> items;

    public ListSizeObservable(List<Type> items) {
        this.items = items;
    }

    @Override
    public void call(Subscriber<? super Number> subscriber) {
        // Zipping an empty list would never emit, so the zero case is answered directly.
        if (items.isEmpty()) {
            subscriber.onNext(0);
            subscriber.onCompleted();
        } else {
            FuncN countFunc = new FuncN() {
                @Override
                public Object call(Object[] observables) {
                    // The zipped values are ignored; with three sources each emitting once, the
                    // subscriber receives 3 once and then completes.
                    return this.count(observables);
                }

                public Integer count(Object... observables) {
                    return items.size();
                };
            };
            Observable
                    .zip(items, countFunc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(subscriber);
        }
    }

}
