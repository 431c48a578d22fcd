/*
 * Shows the social update stream of one challenge, reusing UpdateStreamFragment's list, paging and
 * detail-view state. onCreateView inflates the layout, finds the views the base class works with,
 * sets up the list for challengeId, refreshes, and registers itself as the loader callbacks. A
 * CursorLoader reads stored updates from the database. When it finishes, the cursor goes to the
 * adapter, and while on the first page loadPage is also called. setChallengeId and setAppBarLayout
 * must run before the view is created.
 */
package velrato.android.virtuagym.ui.challenge;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.LikeTask;
import velrato.android.virtuagym.ui.SocialUpdateDetailActivity;
import velrato.android.virtuagym.ui.SpacingItemDecoration;
import velrato.android.virtuagym.ui.UpdateStreamFragment;
import velrato.android.virtuagym.ui.widgets.ControllableAppBarLayout;

public class ChallengeUpdatesFragment extends UpdateStreamFragment implements LoaderManager.LoaderCallbacks {

    private int challengeId;

    private ControllableAppBarLayout appBarLayout;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingView = inflater.inflate(R.layout.social_updates_main, container, false);
        // findViews must precede setupUpdates, which calls setItemAnimator on the recyclerView
        // that findViews assigns.
        findViews();
        setupUpdates();

        refresh();

        loaderManager = getLoaderManager();
        loaderCallbacks = this;
        isLoading = true;

        // The app bar is wired only if the host passed one through setAppBarLayout before this
        // point.
        if (appBarLayout != null) {
            setAppBar(appBarLayout);
        }

        setDetailListener(new OnDetailOpenListener() {
            @Override public void open(Bundle arg) {
                Intent intent = SocialUpdateDetailActivity.createIntent(getActivity(), arg);

                // The no-animation flag together with overridePendingTransition(0, 0) opens the
                // detail without a transition. Its result returns to the host activity under
                // request code 94, not to this fragment.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                getActivity().startActivityForResult(intent, 94);
                getActivity().overridePendingTransition(0, 0);
            }
        });

        return loadingView;
    }

    public void collapseChallengeDetail() {
        collapseDetail();
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    private void setupUpdates() {
        super.setupRecyclerView(challengeId);
        // Replaces the base class's page size with 3 after the base setup has run.
        pageSize = 3;

        adapter.setLikeCallback(new LikeTask.LikeCallback() {
            @Override public void onUpdated() {
                // After a like, loader 0 is reused or created and then forced to reload, so the
                // list reads the stored change.
                getLoaderManager()
                        .initLoader(0, null, ChallengeUpdatesFragment.this)
                        .forceLoad();
            }

            @Override public void onFinished() {}
        });

        itemAnimator.setRemoveDuration(300);

        // Spacing is given in dp and converted with the display density: at density 2.0, 8 dp
        // becomes 16 px and 15 dp becomes 30 px.
        itemDecoration = new SpacingItemDecoration(
                ((int) (8 * getActivity().getResources().getDisplayMetrics().density))
                , 0
                , ((int) (15 * getActivity().getResources().getDisplayMetrics().density)));

        recyclerView.setItemAnimator(itemAnimator);
    }

    public void setAppBarLayout(ControllableAppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    private void findViews() {
        recyclerView = (RecyclerView) loadingView.findViewById(R.id.list);
        swipeRefresh = (SwipeRefreshLayout) loadingView.findViewById(R.id.swipe_refresh);
        detailContainer = (LinearLayout) loadingView.findViewById(R.id.white_bg);
    }

    @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (getActivity() == null) {
            // Returning null while detached means no loader is created for that request.
            return null;
        }

        Context context = getActivity().getApplicationContext();
        return new CursorLoader(context) {
            @Override public Cursor loadInBackground() {
                // Reads the stored updates of stream type 3, the value of pageSize.
                return Virtuagym.dbHelper.getSocialUpdates(3);
            }
        };
    }

    @Override public void onLoadFinished(Loader loader, Object data) {
        onUpdatesLoaded(loader, (Cursor) data);
    }

    public void onUpdatesLoaded(Loader<Cursor> loader, Cursor data) {
        adapter.setLoading(false);

        adapter.changeCursor(data);

        // firstPage and page are base-class state. While on the first page, every finished cursor
        // load also triggers loadPage for the current page.
        if (firstPage) {
            loadPage(page, "");
        }
    }

    @Override public void onLoaderReset(Loader loader) {
    }

}
