package velrato.android.common.structure.data.network;

import velrato.android.common.structure.data.logging.AppLogger;

import java.io.IOException;

import okhttp3.f;
import okhttp3.v;
import okhttp3.y;

import rx.e_2;
import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Runs a BaseRequest on the shared HTTP client and reports the outcome through a per-request
 * callback.
 */
public abstract class BaseDownloader<ReturnType> {

    private final v client;

    public BaseDownloader() {
        // The app component must already exist when any downloader is constructed, because the
        // client is fetched here.
        client = velrato.android.common.structure.injection.AppComponentProvider.getComponent().getHttpClient();
    }

    public e_2<ReturnType> download(BaseRequest request) {
        return e_2.a(new RequestOnSubscribe(request))
                .b(Schedulers.io())
                .a(Schedulers.io());
    }

    protected abstract BaseDownloader<ReturnType>.BaseSubscriber createCallback(f_2<? super ReturnType> subscriber);

    /**
     * The subscriber field is private, so subclasses keep their own reference to signal results.
     */
    public abstract class BaseSubscriber implements f {

        private f_2<? super ReturnType> subscriber;

        public BaseSubscriber(f_2<? super ReturnType> subscriber) {
            this.subscriber = subscriber;
        }

        /**
         * Only logs the URL and exception. It does not notify the subscriber, so overrides must do
         * that after calling super.
         */
        @Override
        public void a(okhttp3.e_2 call, IOException e) {
            AppLogger.logSanitized("Request URL", call.a().a().toString());
            AppLogger.logException(e);
        }
    }

    protected class RequestOnSubscribe implements e_2.a_2<ReturnType> {

        private final BaseRequest request;

        public RequestOnSubscribe(BaseRequest request) {
            super();
            this.request = request;
        }

        @Override
        public void a(f_2<? super ReturnType> subscriber) {
            sendRequest(subscriber);
        }

        protected void sendRequest(f_2<? super ReturnType> subscriber) {
            // Building the request runs validate and initialize again every time.
            final y request = this.request.j();

            client
                    .a(request)
                    .a(createCallback(subscriber));
        }
    }
}
