/*
 * Searches users. The url is extended with the primary club id, fetched on a background thread,
 * then handled on the UI thread. On the first page it clears stored users; it then parses and
 * saves the response and swaps the adapter's cursor. A failure shows a snackbar. The callback's
 * onFinished runs after every outcome.
 */
package velrato.android.virtuagym.task;

import android.database.Cursor;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.adapter.UserSearchAdapter;

import java.io.IOException;
import java.util.List;

public class UserTask extends AsyncTask<Void, Void, VitalenceResponse> {
    private UserSearchAdapter adapter;
    private View view;
    private String url;
    private UserCallback callback;

    public UserTask(View view, UserSearchAdapter adapter, String url) {
        // The url must already contain a query string, because the club id is appended with &.
        // Example: ...?page=1&q=a becomes ...?page=1&q=a&act_as_club=12 for club 12.
        url += "&act_as_club="+Virtuagym.prefs.getPrimaryClubId();
        this.view = view;
        this.adapter = adapter;
        this.url = url;
    }

    public void setCallback(UserCallback callback) {
        this.callback = callback;
    }

    protected VitalenceResponse fetchUsers(Void... args) {
        return BaseApplication.requester.get(url);
    }

    @Override
    protected VitalenceResponse doInBackground(Void... params) {
        return fetchUsers(params);
    }

    @Override
    protected void onPostExecute(VitalenceResponse result) {
        deliverResult(result);
    }

    protected void deliverResult(VitalenceResponse result) {
        if(result.isSuccess() && result.result != null) {

            List<UserInfo> users;
            // Detecting the first page relies on page=1& in the url. Clearing happens before
            // parsing, so a parse failure leaves an empty user table behind.
            if(url.contains("page=1&")) {
                Virtuagym.dbHelper.deleteUserInfo();
            }
            try {
                users = LoganSquare.parseList(result.result.toString(), UserInfo.class);
                Virtuagym.dbHelper.saveUsers(users);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Fill adapter with stored data from DB
            Cursor cursor = Virtuagym.dbHelper.getUsers();
            adapter.changeCursor(cursor);
        } else if(!result.isSuccess()) {
            try {
                Snackbar.make(view, R.string.api_get_connection_error, Snackbar.LENGTH_LONG).show();
            } catch(Exception e) {}
        }
        // Runs after success, failure and the empty case alike.
        if(callback!=null) {
            callback.onFinished();
        }
    }

    public interface UserCallback {
        public void onFinished();
    }
}
