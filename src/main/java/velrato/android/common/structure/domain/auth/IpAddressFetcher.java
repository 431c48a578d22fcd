/*
 * Downloads the device's IP address as text from an address held in the ip_address_url string
 * resource and emits it through an Observable. initRequest must run before fetchIp, or ipRequest
 * is still null when fetchIp dereferences it. IpAddressFetcherMembersInjector is what calls
 * initRequest. The IpRequest downloader supplies its own subscriber, which pushes the response
 * body into the Rx subscriber.
 */
package velrato.android.common.structure.domain.auth;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import velrato.android.common.BaseApplication;
import velrato.android.common.R;
import velrato.android.common.structure.data.network.BaseDownloader;
import velrato.android.common.structure.data.network.BaseRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches the device's Ip address from an API.
 */
public class IpAddressFetcher {

    private IpRequest ipRequest;

    /**
     * Creates the downloader that fetchIp uses. The members injector calls this once before the
     * fetcher is handed out.
     */
    public void initRequest() {
        ipRequest = new IpRequest();
    }

    /**
     * Fetch the device's Ip address.
     *
     * @return The Ip address as a string.
     */
    public Observable<String> fetchIp() {
        // A new request object is built on every call, so each subscription asks for the address
        // again.
        return ipRequest.download(buildIpTask());
    }

    @NonNull
    private BaseRequest buildIpTask() {
        // The request needs no validation or setup. The whole address comes from the
        // ip_address_url resource, and the suffix is empty.
        return new BaseRequest() {
            @Override
            protected void validate() {
            }

            @Override
            protected void initialize() {
            }

            @Override
            protected String getUrlPrefix() {
                return BaseApplication.app.getString(R.string.ip_address_url);
            }

            @Override
            protected String getUrlSuffix() {
                return "";
            }
        };
    }

    class IpRequest extends BaseDownloader<String> {

        @Override
        protected BaseSubscriber createCallback(Subscriber<? super String> subscriber) {
            return new IpRequestSubscriber(subscriber);
        }

        class IpRequestSubscriber extends BaseSubscriber {

            private Subscriber subscriber;

            public IpRequestSubscriber(Subscriber<? super String> subscriber) {
                super(subscriber);
                this.subscriber = subscriber;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole response body is emitted unparsed as the address string, without any
                // trimming or format check.
                subscriber.onNext(response.body().string());
            }
        }
    }
}
