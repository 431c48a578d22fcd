/*
 * Fetches groups on a background thread. In onPostExecute on the UI thread, it parses them, tags
 * each with type, stores them and passes a cursor to the callback. Type 1 returns joined groups
 * and records a sync time. Type 2 always replaces stored groups of its type. Type 3 replaces them
 * only on the first page. setRefreshLayout and setCallback must be called before execute for the
 * spinner and the delivery to work.
 */
package velrato.android.virtuagym.task;

import android.database.Cursor;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.pro.informa.R;

import java.io.IOException;
import java.util.List;

public class GroupTask extends AsyncTask<Void, Void, VitalenceResponse> {
    private View view;
    private String url;
    private int type;
    private GroupCallback callback;
    private SwipeRefreshLayout refreshLayout;

    public GroupTask(View view, String url, int type) {
        this.view = view;
        this.url = url;
        this.type = type;
    }

    protected void onPreExecute() {
        if(refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    protected VitalenceResponse fetchGroups(Void... args) {
        return BaseApplication.requester.get(url);
    }

    protected void onPostExecute(VitalenceResponse result) {
        deliverResult(result);
    }

    protected void deliverResult(VitalenceResponse result) {
        // Anything other than a successful response with a body shows the connection error,
        // including a successful empty one.
        if(result.isSuccess() && result.result != null) {
            List<GroupInfo> groups;
            try {
                groups = LoganSquare.parseList(result.result.toString(), GroupInfo.class);
                for(GroupInfo g : groups) {
                    g.type = type;
                }
                // Store the returned groups to the DB
                if(type == 2 || (type == 3 && url.contains("page=1&"))) {
                    Virtuagym.dbHelper.deleteFitgroupsByType(type);
                }

                Virtuagym.dbHelper.saveGroups(groups);

                if(type == 1) { // FitGroup
                    // The response timestamp is multiplied by 1000, turning seconds into
                    // milliseconds.
                    BaseApplication.app.setLastSyncTime("fitgroup", (result.timestamp*1000));
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                // Any exception thrown while showing the snackbar is ignored.
                Snackbar.make(view, R.string.api_get_connection_error, Snackbar.LENGTH_LONG).show();
            } catch(Exception e) {}
        }
        // Fill adapter with stored data from DB
        Cursor cursor = (type==3) ? Virtuagym.dbHelper.getFitgroupsOrdered(-1) : type==1 ? Virtuagym.dbHelper.getJoinedFitgroups() : Virtuagym.dbHelper.getFitgroups(type, -1);
        if(refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if(callback!=null) {
            callback.onLoaded(cursor);
        }
    }

    public void setCallback(GroupCallback callback) {
        this.callback = callback;
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    protected VitalenceResponse doInBackground(Void... params) {
        return fetchGroups(params);
    }

    public interface GroupCallback {
        public void onLoaded(Cursor cursor);
    }
}
