/*
 * Turns each OkHttp reply into an ApiResponse and reports it to the Rx subscriber. A successful
 * reply is emitted and then completes the stream. An unsuccessful reply, or a transport failure,
 * is logged and then delivered as an ApiException. Transport failures are reshaped as a 503
 * response, so subscribers handle one error type either way. The resources and errorLogger fields
 * are filled by field injection after construction.
 */
package velrato.android.common.structure.data.api;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.api.error.ErrorLogger;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.network.BaseDownloader;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscriber;

public class ApiRequest extends BaseDownloader<ApiResponse> {

    /**
     * Null until ApiRequestMembersInjector runs; the callbacks read both fields, so a request
     * built without injection fails on its first error or timeout.
     */
    @Inject ResourceProvider resources;
    @Inject ErrorLogger errorLogger;

    @Override
    protected ApiRequest.ApiCallback createCallback(Subscriber<? super ApiResponse> subscriber) {
        return newCallback(subscriber);
    }

    /**
     * Overridable hook so subclasses can supply their own ApiCallback subclass without touching
     * createCallback.
     */
    protected ApiRequest.ApiCallback newCallback(Subscriber<? super ApiResponse> subscriber) {
        return new ApiRequest.ApiCallback(subscriber);
    }

    protected class ApiCallback extends BaseDownloader<ApiResponse>.BaseSubscriber {

        /**
         * Kept here because the base class's copy is private and not reachable from this subclass.
         */
        private Subscriber<? super ApiResponse> subscriber;

        public ApiCallback(Subscriber<? super ApiResponse> subscriber) {
            super(subscriber);
            this.subscriber = subscriber;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // string() reads the whole body into memory and must run before close, since a closed
            // body can't be read.
            ApiResponse apiResponse = new ApiResponse(response.code(), response.message(), response.body().string(),
                    response.request().method(), response.request().url().toString());
            response.body().close();

            if (apiResponse.isSuccessful()) {
                subscriber.onNext(apiResponse);
                subscriber.onCompleted();
            }
            else {
                // Logging comes before onError, so the error is recorded even if the subscriber's
                // handler throws.
                errorLogger.logError(apiResponse);
                subscriber.onError(new ApiException(apiResponse));
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The base handler logs the URL and exception but signals nothing, so the error is
            // raised here.
            super.onFailure(call, e);

            // No HTTP reply exists on failure, so a synthetic 503 with a localized timeout message
            // and an empty body stands in; method and URL come from the original call.
            ApiResponse response = new ApiResponse(503,
                    resources.getString(R.string.error_server_timeout), "",
                    call.request().method(), call.request().url().toString());
            errorLogger.logError(response);
            subscriber.onError(new ApiException(response));
        }
    }
}
