/*
 * Wraps asynchronous OkHttp calls in an Rx Observable. The observable returned by download does
 * nothing until subscribed. Each subscription then builds the request through BaseRequest.build
 * and enqueues a new call. A callback from the subclass's createCallback wraps the subscriber and
 * decides what reaches it. The HTTP client is fetched once per downloader from the application
 * component.
 */
package velrato.android.common.structure.data.network;

import velrato.android.common.structure.data.logging.AppLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class BaseDownloader<ReturnType> {

    private final OkHttpClient client;

    public BaseDownloader() {
        // The application component must be available before any downloader is constructed, since
        // the client is read here.
        client = velrato.android.common.structure.injection.AppComponentProvider.getComponent().getHttpClient();
    }

    /**
     * Each subscription enqueues its own call, so subscribing twice sends the request twice;
     * replies arrive on OkHttp's dispatcher thread, and observeOn moves delivery to an io thread.
     */
    public Observable<ReturnType> download(BaseRequest request) {
        return Observable.create(new RequestOnSubscribe(request))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    protected abstract BaseDownloader<ReturnType>.BaseSubscriber createCallback(Subscriber<? super ReturnType> subscriber);

    public abstract class BaseSubscriber implements Callback {

        private Subscriber<? super ReturnType> subscriber;

        public BaseSubscriber(Subscriber<? super ReturnType> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            AppLogger.logSanitized("Request URL", call.request().url().toString());
            AppLogger.logException(e);
        }
    }

    protected class RequestOnSubscribe implements Observable.OnSubscribe<ReturnType> {

        private final BaseRequest request;

        public RequestOnSubscribe(BaseRequest request) {
            super();
            this.request = request;
        }

        @Override
        public void call(Subscriber<? super ReturnType> subscriber) {
            sendRequest(subscriber);
        }

        protected void sendRequest(Subscriber<? super ReturnType> subscriber) {
            // build runs the request's validate and initialize steps each time, so every
            // subscription gets freshly assembled headers, body and URL.
            final Request request = this.request.build();

            client
                    .newCall(request)
                    .enqueue(createCallback(subscriber));
        }
    }
}
