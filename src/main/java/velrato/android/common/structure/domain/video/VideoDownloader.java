/*
 * Downloads video content by turning each HTTP callback into Rx notifications: a successful
 * response becomes one DownloadResponse wrapping the still-open body, and a non-success status or
 * a network failure becomes an error on the subscriber.
 */
package velrato.android.common.structure.domain.video;

import velrato.android.common.structure.data.network.BaseDownloader;
import velrato.android.common.structure.domain.video.response.DownloadResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscriber;

public class VideoDownloader extends BaseDownloader<DownloadResponse> {

    @Override
    protected BaseDownloader<DownloadResponse>.BaseSubscriber createCallback(Subscriber<? super DownloadResponse> subscriber) {
        // Each download gets its own callback bound to that download's subscriber.
        return new VideoSubscriber(subscriber);
    }

    class VideoSubscriber extends BaseDownloader<DownloadResponse>.BaseSubscriber {

        /**
         * Kept alongside the copy passed to the base class so the overrides below can emit
         * directly.
         */
        private Subscriber<? super DownloadResponse> subscriber;

        public VideoSubscriber(Subscriber<? super DownloadResponse> subscriber) {
            super(subscriber);
            this.subscriber = subscriber;
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (!response.isSuccessful()) {
                // The body is closed here because no DownloadResponse is created to own it; a 404
                // yields IOException "Unexpected HTTP status 404".
                response.body().close();
                subscriber.onError(new IOException("Unexpected HTTP status " + response.code()));
                return;
            }
            // The body stays open; whoever receives the DownloadResponse must read and close it.
            DownloadResponse downloadResponse = new DownloadResponse(response.body());
            subscriber.onNext(downloadResponse);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The base handling runs first, then the same exception goes to the subscriber.
            super.onFailure(call, e);
            subscriber.onError(e);
        }
    }
}
