/*
 * AsyncTask that fetches challenges from url on a background thread, stores them through the
 * shared db helper, and passes a cursor over all stored challenges to the callback on the UI
 * thread. clearStored decides whether old rows are deleted first. skipJoined is passed through to
 * saveChallenges.
 */
package velrato.android.virtuagym.task;

import android.database.Cursor;
import android.os.AsyncTask;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.ChallengeInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChallengeTask extends AsyncTask<Void, Void, Cursor> {
    private final boolean clearStored;
    private final boolean skipJoined;

    private String url;
    private ChallengeCallback callback;

    public ChallengeTask(String url, ChallengeCallback callback, boolean clearStored, boolean skipJoined) {
        this.url = url;
        this.callback = callback;
        this.clearStored = clearStored;
        this.skipJoined = skipJoined;
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * Has three outcomes. With an empty body, rows are cleared only on success with clearStored,
     * and an empty list is always saved. With a body and success, the body is parsed, rows are
     * optionally cleared, and the list is saved. With a body and a failure, nothing is stored. In
     * every case the stored challenges are returned, so the callback still sees earlier data.
     */
    protected Cursor loadChallenges(Void... urls) {
        VitalenceResponse response = BaseApplication.requester.get(url);
        List<ChallengeInfo> challenges = new ArrayList<>(0);
        // An empty body still saves an empty list, passing the skipJoined flag through.
        if(response.result == null) {
            if(clearStored && response.isSuccess()) {
                Virtuagym.dbHelper.deleteAllChallenges();
            }
            Virtuagym.dbHelper.saveChallenges(challenges, skipJoined);
        } else {
            if (response.isSuccess()) {
                try {
                    challenges = LoganSquare.parseList(response.result.toString(), ChallengeInfo.class);
                    // Clearing waits until parsing has succeeded, so a parse failure leaves the
                    // earlier rows in place.
                    if(clearStored) {
                        Virtuagym.dbHelper.deleteAllChallenges();
                    }
                    Virtuagym.dbHelper.saveChallenges(challenges, skipJoined);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Virtuagym.dbHelper.getChallenges();
    }

    protected void deliverCursor(Cursor cursor) {
        // Without a callback the cursor is simply not delivered.
        if(callback != null) {
            callback.onLoaded(cursor);
        }
    }

    @Override
    protected Cursor doInBackground(Void... params) {
        return loadChallenges(params);
    }

    @Override
    protected void onPostExecute(Cursor cursor) {
        deliverCursor(cursor);
    }

    public interface ChallengeCallback {
        public void onLoaded(Cursor cursor);
    }
}
