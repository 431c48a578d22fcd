/*
 * Loads the service list for a club over HTTP and posts it as a bus event. fetch enqueues an
 * authenticated ClubServicesRequest on the shared OkHttp client. The response body is parsed with
 * LoganSquare into a list of service models. When that list is present, the value built by
 * toResult is posted from the main looper.
 */
package velrato.android.virtuagym.club.callback;

import android.os.Handler;
import android.os.Looper;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;
import velrato.android.common.structure.domain.api.club.response.ClubServicesApiResponse;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.club.request.ClubServicesRequest;
import velrato.android.virtuagym.network.HttpClientHolder;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class ClubServicesFetcher {

    public abstract class ClubServicesResult<T> {

    }

    /**
     * Returns immediately; results arrive later as a bus event, and a failed request produces
     * none.
     */
    public void fetch(long clubId) {
        Request request = new ClubServicesRequest(clubId).build();

        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is buffered into a String and then closed, and parsing runs on that
                // String.
                String responseString = response.body().string();
                response.body().close();
                parseResponse(responseString);
            }
        });
    }

    private void parseResponse(String jsonString) {
        try {
            final List<ClubServiceJsonModel> services = LoganSquare.parse(jsonString, ClubServicesApiResponse.class).result;
            // A null result field posts nothing; an empty list still posts a result.
            if (services != null) {
                // The Handler moves toResult and the bus delivery onto the UI thread, away from
                // OkHttp's worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        BusProvider.getBus().post(toResult(services));
                    }
                });
            }
        } catch (IOException e) {
            // Malformed JSON is only printed; no event reaches subscribers.
            e.printStackTrace();
        }
    }

    /**
     * The declared return type is the concrete ClubServiceListResult, so subclasses must produce
     * that type.
     */
    public abstract ClubServiceListFetcher.ClubServiceListResult toResult(List<ClubServiceJsonModel> services);
}
