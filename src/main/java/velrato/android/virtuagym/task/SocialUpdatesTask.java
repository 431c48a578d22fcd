/*
 * Loads one page of social updates and returns a cursor over all stored updates of that type. Type
 * 2 reads group messages and converts them through toSocialUpdate(expanded). Type 3 reads
 * challenge updates. Any other type reads user updates filtered by content. Page 1 clears the
 * stored rows of the type first, so later pages append. On failure, a snackbar offers a retry that
 * clones this task, and the null result plus the failed flag put the adapter into its loading
 * state.
 */
package velrato.android.virtuagym.task;

import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.Message;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.adapter.SocialUpdateAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SocialUpdatesTask extends AsyncTask<Void, Void, Cursor> {
    /**
     * 1-based; page 1 both shows the refresh spinner and clears earlier rows.
     */
    int page = 1;
	String content;
	/**
	 * Set to the number of updates parsed on success; it stays 0 otherwise.
	 */
	int count = 0;
	int ownerId;
	int type;
	private boolean expanded = true;
	SwipeRefreshLayout refreshLayout;
    private final View rootView;
    SocialUpdateAdapter adapter;
    SocialUpdatesCallback callback;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards.
     */
    private boolean failed;

    public SocialUpdatesTask(View rootView, int page, SocialUpdateAdapter adapter, int type) {
        this.rootView = rootView;
        this.page = page;
        this.adapter = adapter;
        this.type = type;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setCallback(SocialUpdatesCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // The spinner only appears for the first page, not while loading further pages.
        if(page == 1 && refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        adapter.setShowEmpty(true);
        adapter.notifyItemChanged(adapter.getItemCount());
    }

    protected Cursor loadUpdates(Void... params) {
        VitalenceRequester vr = BaseApplication.requester;
        VitalenceResponse response;
        failed = false;
        if(type == 2) {
            // Every request asks for 10 results per page. Example: ownerId 5 on page 2 builds
            // /group/5/messages with max_results=10 and page=2.
            response = vr.get(BaseApplication.requester.buildUrl("/group/" + ownerId + "/messages", new String[]{"max_results=10", "page=" + page}));
        } else if(type == 3){
            response = vr.get(BaseApplication.requester.buildUrl("/challenge/" + ownerId + "/updates", new String[]{"max_results=10", "page=" + page}));
        } else {
            response = vr.get(BaseApplication.requester.buildUrl("/user/" + ownerId +"/updates", new String[]{"max_results=10", "page="+page, "content="+content}));
        }
        if (response.isSuccess()) {
            List<SocialUpdate> updates;
            try {
                updates = new ArrayList<>();
                if(type == 2) {
                    List<Message> messages = LoganSquare.parseList(response.result.toString(), Message.class);
                    for(Message msg : messages) {
                        updates.add(msg.toSocialUpdate(expanded));
                    }
                } else {
                    updates = LoganSquare.parseList(response.result.toString(), SocialUpdate.class);
                }

                // Clearing happens only after parsing succeeded, so an IOException keeps the
                // earlier rows.
                if(page==1) {
                    Virtuagym.dbHelper.deleteSocialUpdates(type);
                }

                // Tagging with type lets deleteSocialUpdates and getSocialUpdates find these rows
                // by type.
                for(SocialUpdate u : updates) {
                    u.type = type;
                }

                Virtuagym.dbHelper.saveSocialUpdates(updates);
                count = updates.size();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Snackbar.make(rootView, R.string.api_get_connection_error, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.signuplogin_error_button, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A new task is built because an AsyncTask instance can only be
                                // executed once; it copies every setting, including the same page.
                                SocialUpdatesTask updatesTask = new SocialUpdatesTask(rootView, page, adapter, type);
                                updatesTask.setContent(content);
                                updatesTask.setOwnerId(ownerId);
                                updatesTask.setExpanded(expanded);
                                updatesTask.setCallback(callback);
                                updatesTask.setRefreshLayout(refreshLayout);
                                updatesTask.execute();
                            }
                        }).setActionTextColor(Color.WHITE).show();
            } catch (Exception e) {
            	// Errors from building or showing the snackbar are only logged.
            	Log.e("GetTask", e.getMessage());
            }
            // The callback then receives a null cursor, and deliverCursor reads this flag.
            failed = true;
            return null;
        }
        // Returns every stored update of this type, not just the page that was fetched.
        return Virtuagym.dbHelper.getSocialUpdates(type);
    }

    protected void deliverCursor(Cursor cursor) {
        if(refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if(callback!=null) {
            callback.onLoaded(cursor);
        }
        // After a failure the adapter is switched to loading and fully refreshed.
        if(failed) {
            adapter.setLoading(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Cursor doInBackground(Void... params) {
        return loadUpdates(params);
    }

    @Override
    protected void onPostExecute(Cursor cursor) {
        deliverCursor(cursor);
    }

    public interface SocialUpdatesCallback {
        public void onLoaded(Cursor cursor);
    }
}
