package velrato.android.common.structure.domain.sync;

import java.util.Locale;

import velrato.android.common.AppResources;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

import rx.f_2;
import rx.functions.Action1;

/**
 * Handles an api result: auth and server errors are stored as the latest api error
 * and passed on, any other result passes on 0.
 */
public class ApiResultSubscriber implements Action1<ApiException> {

    private SyncCallback callback;
    private f_2<? super Long> subscriber;

    interface SyncCallback {
        void onComplete();
    }

    public ApiResultSubscriber(f_2<? super Long> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(ApiException exception) {
        // The callback runs first, whatever the result, and is skipped when null.
        invokeCallback();

        // A null exception throws here. Auth and server errors are stored and passed on; anything
        // else passes on 0.
        if (exception.isAuthError() || exception.isServerError()) {
            showError(exception.getStatusMessage());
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
        subscriber.a(e);
    }

    private void deliverEmpty() {
        subscriber.a(0L);
    }

    /**
     * Stores "<error>: <status message> <try again later>" under "latest_api_error". SyncService
     * empties this after a successful background or settings sync.
     */
    private void showError(String errorMessage) {
        ResourceProvider resourceProvider = AppComponentProvider.getApplicationComponent().resourceProvider();
        String message = String.format(Locale.ENGLISH, "%s: %s %s",
                resourceProvider.getString(AppResources.StringIds.error),
                errorMessage,
                resourceProvider.getString(AppResources.StringIds.try_again_later));

        BaseApplication.prefs.putString("latest_api_error", message);
    }
}
