package velrato.android.common.structure.data;

import java.util.List;

import rx.b.i;
import rx.schedulers.Schedulers;

/**
 * Emits a single number: how many observables the list holds.
 */
public class ListSizeObservable<Type extends rx.e_2<Number>> implements rx.e_2.a_2<Number>{
    private List<Type> items;

    public ListSizeObservable(List<Type> items) {
        this.items = items;
    }

    @Override
    public void a(rx.f_2<? super Number> subscriber) {
        // For an empty list, 0 is handed straight to the subscriber and no combined stream is
        // built.
        if (items.isEmpty()) {
            subscriber.a(0);
        } else {
            i countFunc = new i() {
                @Override
                public Object b(Object[] observables) {
                    return this.count(observables);
                }

                // The values passed in are ignored; the result is always the list size.
                public Integer count(Object... observables) {
                    return items.size();
                };
            };
            rx.e_2
                    .a(items, countFunc)
                    .b(Schedulers.io())
                    .a(Schedulers.io())
                    .a(subscriber);
        }
    }

}
