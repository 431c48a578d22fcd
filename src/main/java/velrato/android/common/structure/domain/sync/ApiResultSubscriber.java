/*
 * Serves as the error action of an Rx stream and ends a Subscription that is a Subscriber or a
 * SingleSubscriber with either an error or the value 0. Auth and server ApiExceptions also write a
 * user-facing message to preferences under "latest_api_error". SyncService's errorSyncSubscriber
 * resets that key after a later successful sync.
 */
package velrato.android.common.structure.domain.sync;

import java.util.Locale;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Handles an api result: auth and server errors are stored as the latest api error
 * and passed on, any other result passes on 0.
 */
public class ApiResultSubscriber implements Action1<Throwable> {

    private SyncCallback callback;
    private Subscription subscriber;

    interface SyncCallback {
        void onComplete();
    }

    public ApiResultSubscriber(Subscription subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * An error that is no ApiException is no api result, so it passes on 0 as well.
     */
    @Override
    public void call(Throwable error) {
        // The cast picks the ApiException overload. Without it, overload resolution on the
        // Throwable type would call this same method again.
        if (error instanceof ApiException) {
            call((ApiException) error);
        } else {
            invokeCallback();
            deliverEmpty();
        }
    }

    public void call(ApiException exception) {
        invokeCallback();

        // Any other ApiException completes the stream normally with 0, as if nothing had failed.
        if (exception.isAuthError() || exception.isServerError()) {
            storeLatestError(exception.getStatusMessage());
            deliverError(exception);
        } else {
            deliverEmpty();
        }
    }

    private void invokeCallback() {
        if (callback != null) {
            callback.onComplete();
        }
    }

    private void deliverError(ApiException e) {
        // The subscription must be a SingleSubscriber or a Subscriber, since anything else fails
        // the cast in the else branch.
        if (subscriber instanceof SingleSubscriber) {
            ((SingleSubscriber<? super Long>) subscriber).onError(e);
        } else {
            ((Subscriber<? super Long>) subscriber).onError(e);
        }
    }

    private void deliverEmpty() {
        // A SingleSubscriber gets onSuccess(0). A Subscriber gets onNext(0) and then onCompleted,
        // in that order, because no item may follow completion.
        if (subscriber instanceof SingleSubscriber) {
            ((SingleSubscriber<? super Long>) subscriber).onSuccess(0L);
        } else {
            ((Subscriber<? super Long>) subscriber).onNext(0L);
            ((Subscriber<? super Long>) subscriber).onCompleted();
        }
    }

    private void storeLatestError(String errorMessage) {
        // The message is built as "<error>: <status message> <try again later>", using the app's
        // string resources around the server's status text.
        ResourceProvider resourceProvider = AppComponentProvider.getApplicationComponent().resourceProvider();
        String message = String.format(Locale.ENGLISH, "%s: %s %s",
                resourceProvider.getString(R.string.error),
                errorMessage,
                resourceProvider.getString(R.string.try_again_later));

        BaseApplication.prefs.setString("latest_api_error", message);
    }
}
