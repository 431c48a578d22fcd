/*
 * Base for helpers that attach an Action1 to a PublishSubject, both subscribing and observing on
 * the Android main thread, and hand back the Subscription for later unsubscribing.
 */
package velrato.android.common.structure.data;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public abstract class RxHelper {

    /**
     * Takes a scheduler from AndroidSchedulers twice, then attaches the callback.
     */
    protected Subscription execute(PublishSubject observable, Action1 callback) {
        return observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
