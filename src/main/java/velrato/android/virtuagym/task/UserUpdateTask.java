package velrato.android.virtuagym.task;

import android.os.AsyncTask;
import android.widget.Toast;

import velrato.android.common.net.VitalenceRequester;
import velrato.android.virtuagym.Virtuagym;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one update of the current user; the result is delivered on the main thread through
 * deliverResult().
 */
public class UserUpdateTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {

    // The listener reference is set through setListener()
    UpdateListener listener;

    // To send to WS
    JSONObject json;

    /**
     * Interface definition for a callback to be invoked after the task completes.
     */
    public interface UpdateListener {
        void onResult(VitalenceRequester.VitalenceResponse response);
    }

    /**
     * Constructor, with the JSON to send
     * @param jsonObject the user fields to send
     */
    public UserUpdateTask(JSONObject jsonObject) {
        // The same object is sent and also gets "timestamp_edit" added to it in the background, so
        // the caller's JSONObject is changed too.
        json = jsonObject;
    }

    /**
     * Set a listener to be called after doInBackground()
     * @param listener receives the response
     */
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected VitalenceRequester.VitalenceResponse doInBackground(Void... voids) {
        return updateCurrentUser(voids);
    }

    @Override
    protected void onPostExecute(VitalenceRequester.VitalenceResponse result) {
        deliverResult(result);
    }

    protected VitalenceRequester.VitalenceResponse updateCurrentUser(Void... key){
        VitalenceRequester.VitalenceResponse response;

        // Add timestamp
        try {
            // Seconds since the epoch, not milliseconds: 1500000000123 ms is sent as 1500000000.
            json.put("timestamp_edit", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent without the timestamp.
            e.printStackTrace();
        }

        response = Virtuagym.requester.put(Virtuagym.requester.buildUrl("user/current", new String[0]), json.toString());
        return response;
    }

    /**
     * A non-200 status shows a Toast, but the listener still gets that same response.
     */
    protected void deliverResult(VitalenceRequester.VitalenceResponse response) {
        if(response.statusCode != 200) {
            Toast.makeText(Virtuagym.app.getApplicationContext(), response.statusMessage, Toast.LENGTH_LONG).show();
        }

        // Deliver request result to listener
        if(listener != null) {
            listener.onResult(response);
        }
    }

}
