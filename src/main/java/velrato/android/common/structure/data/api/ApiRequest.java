package velrato.android.common.structure.data.api;

import velrato.android.common.AppResources;
import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.api.error.ErrorLogger;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.network.BaseDownloader;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.aa;
import okhttp3.e_2;

import rx.f_2;

/**
 * Turns HTTP results into ApiResponse values. Failures reach the subscriber as ApiException, after
 * being logged.
 */
public class ApiRequest extends BaseDownloader<ApiResponse> {

    @Inject ResourceProvider resources;
    @Inject ErrorLogger errorLogger;

    @Override
    protected ApiRequest.ApiCallback createCallback(f_2<? super ApiResponse> subscriber) {
        return newCallback(subscriber);
    }

    protected ApiRequest.ApiCallback newCallback(f_2<? super ApiResponse> subscriber) {
        return new ApiRequest.ApiCallback(subscriber);
    }

    protected class ApiCallback extends BaseDownloader<ApiResponse>.BaseSubscriber {

        private f_2<? super ApiResponse> subscriber;

        public ApiCallback(f_2<? super ApiResponse> subscriber) {
            super(subscriber);
            this.subscriber = subscriber;
        }

        @Override
        public void a(e_2 call, aa response) throws IOException {
            // The body is read into the ApiResponse before the close below. After closing, it can
            // no longer be read.
            ApiResponse apiResponse = new ApiResponse(response.b(), response.d(), response.g().f(),
                    response.a().b(), response.a().a().toString());
            // Closing the body releases the underlying connection. This happens before the
            // subscriber runs, on both paths.
            response.g().close();

            if (apiResponse.isSuccessful()) {
                subscriber.a(apiResponse);
            }
            else {
                // Error responses are logged before the subscriber sees the exception.
                errorLogger.logError(apiResponse);
                subscriber.a(new ApiException(apiResponse));
            }
        }

        @Override
        public void a(e_2 call, IOException e) {
            super.a(call, e);

            ApiResponse response = new ApiResponse(503,
                    resources.getString2(AppResources.StringIds.error_server_timeout), "",
                    call.a().b(), call.a().a().toString());
            errorLogger.logError(response);
            subscriber.a(new ApiException(response));
        }
    }
}
