package velrato.android.common.structure.data;

import rx.h;

public abstract class RxHelper {

    /**
     * Takes a scheduler from rx.a.b.a_2 twice, then attaches the callback.
     */
    protected h execute(rx.f.a_2 observable, rx.b.b_2 callback) {
        return observable
                .b(rx.a.b.a_2.a())
                .a(rx.a.b.a_2.a())
                .a(callback);
    }
}
