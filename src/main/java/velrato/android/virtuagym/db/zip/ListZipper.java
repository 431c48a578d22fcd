package velrato.android.virtuagym.db.zip;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import rx.b.i;
import rx.e_2;
import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Zips a list of observables together into one list of their non-null results.
 */
public class ListZipper implements e_2.a_2<List<ActivityInstance>> {
    /**
     * Each element may emit null; such results are dropped from the combined list rather than
     * passed on.
     */
    private List<e_2<ActivityInstance>> observables;

    public ListZipper(List<e_2<ActivityInstance>> observables) {
        this.observables = observables;
    }

    @Override
    public void a(f_2<? super List<ActivityInstance>> subscriber) {
        i zipFunction = new i() {
            @Override
            public List<ActivityInstance> b(Object... args) {
                // Nulls are skipped, so the result can be shorter than the observable list; the
                // remaining items keep the argument order.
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
        // The subscriber receives one list holding the non-null results of all observables.
        e_2.a(observables, zipFunction).b(Schedulers.io()).a(Schedulers.io()).a(subscriber);
    }
}
