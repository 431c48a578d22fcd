package velrato.android.common.structure.domain.usecase.base;

import rx.Observable;
import rx.Subscriber;

/**
 * A use case that runs when an Observable of Long built on it is subscribed to. Subclasses do
 * their work in execute, or take over call itself.
 */
public abstract class BaseUseCase implements Observable.OnSubscribe<Long> {

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        execute(subscriber);
    }

    public void execute(Subscriber<? super Long> subscriber) {
    }
}
