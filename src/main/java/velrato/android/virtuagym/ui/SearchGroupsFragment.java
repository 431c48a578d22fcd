/*
 * Shows a list of fitness groups and lets the host screen search them, either in the local
 * database through a loader or on the server through a background task. The postSearch flag
 * chooses the loader id used when the view is created and the path that search takes. It is also
 * passed to the database queries as 1 or -1. Both paths end in adapter.changeCursor. The
 * empty-text view is shown or hidden from the cursor's row count.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.GroupTask;
import velrato.android.virtuagym.ui.viewholder.GroupViewHolder.GroupClickListener;

public class SearchGroupsFragment extends Fragment implements LoaderManager.LoaderCallbacks {
    @InjectView(R.id.loader) ProgressBar mLoader;
    @InjectView(R.id.list) RecyclerView mRecyclerView;
    @InjectView(R.id.empty_text) TextView mEmptyText;
    public velrato.android.virtuagym.ui.adapter.GroupAdapter adapter;
    private GroupClickListener itemClickListener;
    /**
     * Must be set before onCreateView runs, because that method reads it to choose the first
     * loader; true also selects the post-specific empty message.
     */
    private boolean postSearch = false;
    /**
     * Read by loader 1 on its background thread; it starts empty, so a first cached load searches
     * with an empty query.
     */
    private String searchQuery = "";
    private View rootView;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        showResults(loader, cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void setItemClickListener(GroupClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPostSearch(boolean postSearch) {
        this.postSearch = postSearch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.social_search_main, container, false);
        ButterKnife.inject(this, rootView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new velrato.android.virtuagym.ui.adapter.GroupAdapter(getActivity());
        adapter.setLayoutResId(R.layout.group_search_item);
        // This is the only place the listener reaches the adapter, so setItemClickListener has to
        // be called before the view is created.
        adapter.setClickListener(itemClickListener);

        mRecyclerView.setAdapter(adapter);
        // Example: postSearch true gives id 1, the joined-groups search with the current
        // searchQuery. False gives id 0, which falls to the default case and lists the groups in
        // order. forceLoad starts a background query right away.
        getLoaderManager().initLoader((postSearch ? 1 : 0), null, this).forceLoad();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void search(String query) {
        if (postSearch) {
            searchCachedGroups(query);
        } else {
            searchGroupsRemote(query);
        }
    }

    private void searchCachedGroups(String query) {
        searchQuery = query;
        // initLoader returns the existing loader 1 if there is one, so forceLoad is what makes it
        // rerun and read the new searchQuery.
        getLoaderManager().initLoader(1, null, this).forceLoad();
    }

    public void searchGroupsRemote(String query) {
        // The spinner is shown here and hidden in the callback once results arrive.
        mLoader.setVisibility(View.VISIBLE);

        // The URL carries the query and the primary club id from preferences.
        GroupTask task = new GroupTask(rootView, BaseApplication.requester
                .buildUrl("group/search", new String[]{
                        "query=" + query,
                        "club_id=" + Virtuagym.prefs.getPrimaryClubId(),}
                ), 2);
        task.setCallback(new GroupTask.GroupCallback() {
            @Override
            public void onLoaded(Cursor cursor) {
                adapter.changeCursor(cursor);
                // The injected view fields are null after onDestroyView, so the callback checks
                // them before touching views that may already be gone.
                if (mEmptyText != null && cursor != null && cursor.getCount() > 0) {
                    mEmptyText.setVisibility(View.GONE);
                }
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

        CursorLoader loader;

        switch (id) {
            case 1:

                loader = new CursorLoader( getActivity().getApplicationContext() ) {
                    @Override
                    public Cursor loadInBackground() {
                        // Runs off the main thread and reads searchQuery when the load runs, so it
                        // uses the latest value set by searchCachedGroups.
                        return Virtuagym.dbHelper.searchJoinedFitgroups(searchQuery, postSearch ? 1 : -1);
                    }
                };

                break;
            default:
                loader = new CursorLoader( getActivity().getApplicationContext() ) {
                    @Override
                    public Cursor loadInBackground() {
                        // Used for every id other than 1, including the 0 requested when
                        // postSearch is false.
                        return Virtuagym.dbHelper.getFitgroupsOrdered(postSearch ? 1 : -1);
                    }
                };
                break;
        }

        return loader;
    }

    public void showResults(Loader<Cursor> cursorLoader, Cursor data) {
        adapter.changeCursor(data);

        // With zero rows a message is shown whose text depends on postSearch; any rows hide it.
        if(data.getCount() == 0) {
            mEmptyText.setVisibility(View.VISIBLE);
            mEmptyText.setText(postSearch ? R.string.social_group_not_found_post : R.string.social_group_not_found);
        }else{
            mEmptyText.setVisibility(View.GONE);
        }
    }
}
