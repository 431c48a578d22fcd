/*
 * Shows a list of users and searches them either on the server or in the local database. On
 * creation it always starts a remote load with an empty query. After that, search sends the query
 * to the local loader when followingOnly is set and to the server otherwise. The remote path
 * passes the adapter itself to UserTask. The local path gives the adapter a cursor through
 * onLoadFinished and showResults.
 */
package velrato.android.virtuagym.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.UserTask;
import velrato.android.virtuagym.ui.viewholder.UserViewHolder.OnItemClickListener;

public class SearchUsersFragment extends Fragment implements LoaderManager.LoaderCallbacks {
    @InjectView(R.id.loader) ProgressBar mLoader;
    @InjectView(R.id.list) RecyclerView mRecyclerView;
    public velrato.android.virtuagym.ui.adapter.UserSearchAdapter adapter;
    private OnItemClickListener itemClickListener;
    private String searchQuery = "";
    /**
     * Chooses both the remote endpoint and the path that search takes; it must be set before
     * onCreateView to affect the first load.
     */
    private boolean followingOnly = false;
    private View rootView;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        showResults(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFollowingOnly(boolean followingOnly) {
        this.followingOnly = followingOnly;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.social_search_main, container, false);
        ButterKnife.inject(this, rootView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new velrato.android.virtuagym.ui.adapter.UserSearchAdapter(getActivity());
        adapter.setClickListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);

        // An empty query fills the list when the screen opens, from the following endpoint or the
        // general search depending on followingOnly.
        searchRemoteUsers("");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void search(String query) {
        if (followingOnly) {
            searchCachedUsers(query);
        } else {
            searchRemoteUsers(query);
        }
    }

    private void searchCachedUsers(String query) {
        searchQuery = query;
        // Any id reaches the same loader, so 0 here is arbitrary. initLoader reuses an existing
        // loader, and forceLoad makes it rerun with the new searchQuery.
        getLoaderManager().initLoader(0, null, this).forceLoad();
    }

    private void searchRemoteUsers(String query) {
        mLoader.setVisibility(View.VISIBLE);
        // Example: followingOnly true builds "user/" plus the stored user id plus "/following";
        // false uses "user/search". Both get the query parameter added below.
        String url = followingOnly ? "user/" + Virtuagym.prefs.getUserId() + "/following" : "user/search";
        // The adapter goes to the task itself; this callback does nothing with results and only
        // hides the spinner.
        UserTask task = new UserTask(rootView, adapter,
                BaseApplication.requester.buildUrl(url, new String[]{"query=" + query}));
        task.setCallback(new UserTask.UserCallback() {
            @Override
            public void onFinished() {
                // mLoader is null once the view is destroyed, so this guards a task that finishes
                // late.
                if (mLoader != null) {
                    mLoader.setVisibility(View.GONE);
                }
            }
        });
        task.execute();
    }

    /* Loader for getting a cursor back from the data base */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {

        CursorLoader loader = null;

        switch(id) {
            // Every id builds the same database search, which reads searchQuery when the
            // background load runs.
            default:
                loader = new CursorLoader( getActivity().getApplicationContext() ) {
                    @Override
                    public Cursor loadInBackground() {
                        return Virtuagym.dbHelper.searchUsers(searchQuery);
                    }
                };
                break;
        }

        return loader;
    }

    public void showResults(Loader<Cursor> cursorLoader, Cursor data) {
        adapter.changeCursor(data);
    }
}
