/*
 * Sends a PUT to the given url with a JSON body holding the message and, when present, an image.
 * The response is always handed to the callback on the UI thread, whether it succeeded or not.
 */
package velrato.android.virtuagym.task;

import android.os.AsyncTask;
import android.support.annotation.Nullable;

import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.Virtuagym;

import org.json.JSONException;
import org.json.JSONObject;

public class PostMessageTask extends AsyncTask<Void, Void, VitalenceResponse> {

    private PostMessageCallback callback;
    private String message;
    private String image;
    private String url;

    public PostMessageTask(PostMessageCallback callback, String message, @Nullable String image, String url) {
        this.callback = callback;
        this.message = message;
        this.image = image;
        this.url = url;
    }

    protected VitalenceResponse sendMessage(Void... args) {
        JSONObject data = new JSONObject();
        try {
            data.put("message", message);
            // The image key is left out of the body when no image is given.
            if(image != null) data.put("image", image);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Virtuagym.requester.put(url, data.toString());
    }

    protected void deliverResult(VitalenceResponse result) {
        // The callback must not be null; it receives failed responses too and must check them
        // itself.
        callback.onMessageSent(result);
    }

    @Override
    protected VitalenceResponse doInBackground(Void... args) {
        return sendMessage(args);
    }

    @Override
    protected void onPostExecute(VitalenceResponse result) {
        deliverResult(result);
    }

    public interface PostMessageCallback {
        public void onMessageSent(VitalenceResponse result);
    }
}
