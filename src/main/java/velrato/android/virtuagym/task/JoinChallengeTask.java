/*
 * Sends a PUT to /challenge/{id}/join with a JSON body whose join field is 1 to join or 0 to
 * leave. The callback's onSuccess is then called on the UI thread only when the response reports
 * success.
 */
package velrato.android.virtuagym.task;

import android.os.AsyncTask;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinChallengeTask extends AsyncTask<Void, Void, VitalenceResponse> {
    private int challengeId;
    private boolean join;
    private JoinChallengeCallback callback;

    public JoinChallengeTask(int challengeId, boolean join) {
        this.challengeId = challengeId;
        this.join = join;
    }

    public void setCallback(JoinChallengeCallback callback) {
        this.callback = callback;
    }

    protected VitalenceResponse joinChallenge(Void... args) {
        JSONObject data = new JSONObject();
        try {
            // The boolean maps to 1 for join and 0 for leave.
            data.put("join", join ? 1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty parameter array builds the url without extra query arguments.
        return BaseApplication.requester.put(BaseApplication.requester.buildUrl("/challenge/"+ challengeId + "/join", new String[0]), data.toString());
    }

    protected void deliverResult(VitalenceResponse response) {
        // A failed request, or a missing callback, ends silently with no notification.
        if(callback != null && response.isSuccess()) {
            callback.onSuccess();
        }
    }

    @Override
    protected VitalenceResponse doInBackground(Void... params) {
        return joinChallenge(params);
    }

    @Override
    protected void onPostExecute(VitalenceResponse response) {
        deliverResult(response);
    }

    public interface JoinChallengeCallback {
        public void onSuccess();
    }
}
