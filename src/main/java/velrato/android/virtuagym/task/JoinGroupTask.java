/*
 * Sends a PUT to /group/{id}/join with a JSON join field of 1 or 0. setCallback must be called
 * before execute, and onSuccess fires on the UI thread only when the server reports success.
 */
package velrato.android.virtuagym.task;

import android.os.AsyncTask;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinGroupTask extends AsyncTask<Void, Void, VitalenceResponse> {
    private int groupId;
    private boolean join;
    private JoinGroupCallback callback;

    public JoinGroupTask(int groupId, boolean join) {
        this.groupId = groupId;
        this.join = join;
    }

    public void setCallback(JoinGroupCallback callback) {
        this.callback = callback;
    }

    protected VitalenceResponse joinGroup(Void... args) {
        JSONObject data = new JSONObject();
        try {
            // join true becomes 1 and false becomes 0.
            data.put("join", join ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BaseApplication.requester.put(BaseApplication.requester.buildUrl("/group/" + groupId + "/join", new String[0]), data.toString());
    }

    protected void deliverResult(VitalenceResponse response) {
        // No error path exists: failures are only visible as the absence of onSuccess.
        if(callback != null && response.isSuccess()) {
            callback.onSuccess();
        }
    }

    @Override
    protected VitalenceResponse doInBackground(Void... params) {
        return joinGroup(params);
    }

    @Override
    protected void onPostExecute(VitalenceResponse response) {
        deliverResult(response);
    }

    public interface JoinGroupCallback {
        public void onSuccess();
    }
}
