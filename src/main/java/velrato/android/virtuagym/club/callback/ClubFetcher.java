/*
 * Loads one club by id over HTTP and delivers it as a bus event. fetch enqueues an authenticated
 * ClubRequest on the shared OkHttp client. The response body is read on OkHttp's callback thread
 * and parsed with LoganSquare. When the parsed result field is present, the value the subclass
 * builds in toResult is posted to the bus from the main looper.
 */
package velrato.android.virtuagym.club.callback;

import android.os.Handler;
import android.os.Looper;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.common.structure.domain.api.club.response.ClubSearchApiResponse;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.club.request.ClubRequest;
import velrato.android.virtuagym.network.HttpClientHolder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class ClubFetcher {

    public abstract class ClubResult<T> {

    }

    /**
     * Returns at once; the call completes asynchronously, and nothing is returned or posted for a
     * failed request.
     */
    public void fetch(long clubId) {
        Request request = new ClubRequest(clubId).build();

        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a String before the body is closed, so parsing works
                // on the copy in memory.
                String responseString = response.body().string();
                response.body().close();
                parseResponse(responseString);
            }
        });
    }

    private void parseResponse(String jsonString) {
        try {
            final ClubV1JsonModel club = LoganSquare.parse(jsonString, ClubSearchApiResponse.class).result;
            // A response whose result field is null posts no event, so subscribers hear nothing in
            // that case.
            if (club != null) {
                // Posting through a main-looper Handler makes both toResult and the bus
                // subscribers run on the UI thread instead of the network thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        BusProvider.getBus().post(toResult(club));
                    }
                });
            }
        } catch (IOException e) {
            // A parse failure is only printed, and no event is posted.
            e.printStackTrace();
        }
    }

    /**
     * Called on the main thread with a non-null model; the returned object is what bus subscribers
     * receive.
     */
    public abstract ClubResult toResult(ClubV1JsonModel club);
}
