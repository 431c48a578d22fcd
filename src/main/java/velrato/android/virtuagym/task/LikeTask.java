/*
 * Toggles the like state of a social update optimistically. onPreExecute flips liked, adjusts
 * likeCount, saves the update and notifies the callback. The background step then sends the new
 * state with a PUT. If the request fails, a toast is shown and the flip is undone through the same
 * setLiked path. The order matters: sendLike reads update.liked after the flip, so the request
 * carries the new state.
 */
package velrato.android.virtuagym.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.pro.informa.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeTask extends AsyncTask<Void, Void, VitalenceResponse> {

    SocialUpdate update;
    private LikeCallback callback;
    private Context context;

    public LikeTask(SocialUpdate update, LikeTask.LikeCallback callback, Context context) {
        this.update = update;
        this.callback = callback;
        this.context = context;
    }

    protected void onPreExecute() {
        // Example: liked 0 becomes 1 and likeCount goes up by one before the request is sent.
        setLiked((update.liked == 0) ? 1 : 0);
    }

    protected VitalenceResponse sendLike(Void... args) {
        JSONObject data = new JSONObject();
        // After the flip in onPreExecute, liked 1 sends like 1 and liked 0 sends like 0.
        int like = (update.liked == 0) ? 0 : 1;
        try {
            data.put("like", like);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Messages and updates use different endpoints for the same like request.
        String url = (update.isMessage) ? "message/" +update.id+ "/like" : "update/" +update.id+ "/like";
        String target = Virtuagym.requester.buildUrl(url, new String[0]);
        return Virtuagym.requester.put(target, data.toString());
    }

    /**
     * Raises the count for 1 and lowers it otherwise, writes the update to the database, then
     * calls onUpdated. Both calls run on the UI thread.
     */
    private void setLiked(int like) {
        update.liked = like;
        if(like == 1) {
            update.likeCount++;
        } else {
            update.likeCount--;
        }
        update.save(Virtuagym.dbHelper.getWritableDatabase());

        if(callback != null) {
            callback.onUpdated();
        }
    }

    protected void onLikeResult(VitalenceResponse response) {
        // onFinished is called before any undo, so after a failure the callback sees onFinished
        // followed by onUpdated.
        if(callback != null) {
            callback.onFinished();
        }

        if(!response.isSuccess()) {
            // liked 1 here means the attempted like failed, so the state returns to 0; the else
            // branch is a failed unlike.
            if(update.liked == 1) {
                Toast.makeText(context, context.getString(R.string.social_error_cant_like), Toast.LENGTH_SHORT).show();
                setLiked(0);
            } else {
                Toast.makeText(context, context.getString(R.string.social_error_cant_unlike), Toast.LENGTH_SHORT).show();
                setLiked(1);
            }
        }
    }

    @Override
    protected VitalenceResponse doInBackground(Void... args) {
        return sendLike(args);
    }

    @Override
    protected void onPostExecute(VitalenceResponse result) {
        onLikeResult(result);
    }

    public interface LikeCallback {
        public void onUpdated();
        public void onFinished();
    }
}
