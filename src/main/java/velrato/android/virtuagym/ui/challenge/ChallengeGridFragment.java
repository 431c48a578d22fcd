/*
 * Shows a two-column grid of challenges with pull-to-refresh, action-bar search coordinated by an
 * injected SearchFabController, and further pages loaded while scrolling. The default grid loads
 * in two steps. loadJoinedChallenges fetches the joined challenges into the adapter and records
 * their count, and its callback then requests search page 1 with an empty query, sized from that
 * count. A non-empty searchQuery makes refresh and search request query results instead, and
 * scroll pages are built from whatever the query currently is. A sync subscription, held from
 * onResume to onPause, reloads the default grid after each sync.
 */
package velrato.android.virtuagym.ui.challenge;

import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.ChallengeInfo;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import velrato.android.virtuagym.structure.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.task.ChallengeTask;
import velrato.android.virtuagym.task.JoinChallengeTask;
import velrato.android.virtuagym.ui.EndlessScrollListener;
import velrato.android.virtuagym.ui.adapter.ChallengeAdapter;
import velrato.android.virtuagym.ui.viewholder.ChallengeViewHolder;

import javax.inject.Inject;

import mobidapt.android.common.ui.KeyboardUtils;
import mobidapt.android.common.util.StringUtils;

import rx.Subscription;

public class ChallengeGridFragment extends BaseFragment implements SearchFabController.SearchFabView {

    @InjectView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @InjectView(R.id.grid)
    RecyclerView mRecyclerView;
    @InjectView(R.id.fab)
    FloatingActionButton mFab;
    @InjectView(R.id.no_content)
    NoContentView mNoContentView;
    @InjectView(R.id.loader)
    ProgressBar mProgressBar;

    ChallengeAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    DefaultItemAnimator itemAnimator;

    private EndlessScrollListener endlessScrollListener;

    private Subscription subscription;
    /**
     * Number of joined challenges from the latest joined load. getMaxResults subtracts it from 25
     * to size the search page.
     */
    private int challengeCount;

    private MenuItem searchMenuItem;
    private SearchView searchView;
    /**
     * Empty selects the default joined-plus-search grid on refresh. Scroll pages always use this
     * value, even when it is empty.
     */
    private String searchQuery = "";
    @Inject
    SearchFabController fabPresenter;

    @Inject
    SyncStarter syncManager;
    @Inject
    SyncEventBus syncListener;
    @Inject GlideImageLoader imageLoader;

    @Inject
    EventLogger tracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run here, before tracker is used below and before onViewCreated and
        // onCreateOptionsMenu use fabPresenter.
        DaggerFragmentComponent.builder()
                .initializeCoreBindings(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        tracker.logEvent(new ScreenEvent(ScreenName.CHALLENGE_OVERVIEW));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenges_grid, container, false);
        // Views must be bound before the setup calls, which all use them. setupRecyclerView must
        // run before setupSwipeRefresh and loadJoinedChallenges, because both rely on adapter and
        // endlessScrollListener being set.
        ButterKnife.inject(this, view);
        setupRecyclerView();
        setupSwipeRefresh();
        setupActionBar();
        loadJoinedChallenges();
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh subscription is made on each resume and released in onPause, so sync results
        // only reload the grid while the fragment is resumed.
        setupSync();
        syncManager.syncActivities();
        syncManager.syncBodyMetrics();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fabPresenter.setSearchFabView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips the release if no subscription was made or it has already ended.
        if ((subscription != null) && (!subscription.isUnsubscribed())) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_challenge_search, menu);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // searchMenuItem and searchView are set only here, once the menu is inflated. The
        // SearchFabView callbacks below dereference them, so they expect this to have run.
        fabPresenter.setSearchView(searchView);
    }

    private void setupSwipeRefresh() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                endlessScrollListener.reset();
                // With an empty query, a refresh reloads the joined list plus the first unfiltered
                // search page.
                if (StringUtils.isNotEmpty(searchQuery)) {
                    loadSearchResults();
                } else {
                    loadJoinedChallenges();
                }
            }
        });
    }

    @Override
    public void applyColor(AccentColor color) {
        // A single accent colour is used for the normal, ripple and pressed states, so the fab
        // shows no colour change when pressed.
        final int colorValue = color.getColor();
        mFab.setColorNormal(colorValue);
        mFab.setColorRipple(colorValue);
        mFab.setColorPressed(colorValue);
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        // The fragment only forwards the click. fabPresenter.reset() decides the resulting search
        // and fab state.
        fabPresenter.reset();
    }

    @Override
    public void expandSearch() {
        MenuItemCompat.expandActionView(searchMenuItem);
    }

    @Override
    public void collapseSearch() {
        MenuItemCompat.collapseActionView(searchMenuItem);
    }

    @Override
    public void hideKeyboard() {
        // Any attached view's window token identifies the window, so the grid's token serves for
        // both hiding and showing the keyboard.
        KeyboardUtils.hideKeyboard(getActivity(), mRecyclerView.getWindowToken());
    }

    @Override
    public void showKeyboard() {
        KeyboardUtils.showKeyboard(getActivity(), mRecyclerView.getWindowToken());
    }

    @Override
    public void clearSearchFocus() {
        searchView.clearFocus();
    }

    @Override
    public int getSearchQueryLength() {
        return searchView.getQuery().length();
    }

    @Override
    public void searchFor(String searchQuery) {
        // The query is stored before loading because loadSearchResults and later scroll pages read
        // it from the field.
        this.searchQuery = searchQuery;
        loadSearchResults();
    }

    private void loadSearchResults() {
        endlessScrollListener.reset();
        if (StringUtils.isNotEmpty(searchQuery)) {
            // Search always starts at page 1 and passes reset true and isAppend false, the
            // opposite of the flags that scroll pages use.
            loadChallenges(buildSearchUrl(searchQuery, 1), true, false);
        } else {
            loadJoinedChallenges();
        }
    }

    private void setupActionBar() {
        // Assumes the host is an AppCompatActivity with a support action bar. Otherwise the cast
        // or the title call fails.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.menu_app_challenges);
    }

    private void setupRecyclerView() {
        // The same two-column manager is also passed to EndlessScrollListener below.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        adapter = new ChallengeAdapter(getActivity());
        adapter.setChallengeClickListener(new ChallengeViewHolder.OnChallengeClickListener() {
            @Override
            public void onChallengeClick(View view, int position, ImageView imageView) {
                ChallengeInfo info = adapter.getItem(ChallengeInfo.class, position);
                // The tapped challenge is stored through Virtuagym.setHolder before the detail
                // activity starts, and the intent itself carries only challengeId.
                Virtuagym.setHolder(info);

                Intent intent = ChallengeDetailActivity.newIntent(getActivity(), info.challengeId);

                // Shared-element transitions exist from Lollipop on. The tapped image is shared
                // under the name "target", which must match a transition name in the detail
                // screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(
                            intent,
                            ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, "target")
                                    .toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });
        adapter.setJoinClickListener(new ChallengeViewHolder.OnJoinClickListener() {
            @Override
            public void onJoin(View view, int position) {
                ChallengeInfo info = adapter.getItem(ChallengeInfo.class, position);
                JoinChallengeTask task = new JoinChallengeTask(info.challengeId, true);
                task.setCallback(new JoinChallengeTask.JoinChallengeCallback() {
                    @Override
                    public void onSuccess() {
                        // A successful join reloads the joined list and the first search page,
                        // replacing any search results on screen while searchQuery keeps its
                        // value.
                        loadJoinedChallenges();
                    }
                });
                task.execute();
            }
        });
        mRecyclerView.setAdapter(adapter);
        endlessScrollListener = new EndlessScrollListener(mRecyclerView, gridLayoutManager, 5);
        endlessScrollListener.setLoadMoreListener(new EndlessScrollListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // Later pages use the current searchQuery, so with an empty query they continue
                // the unfiltered search that loadJoinedChallenges started.
                loadChallenges(buildSearchUrl(searchQuery, page), false, true);
            }
        });
    }

    /**
     * Runs one ChallengeTask for url and swaps the delivered cursor into the adapter, passing
     * reset and isAppend through unchanged. The spinner stops in both outcomes.
     */
    private void loadChallenges(String url, final boolean reset, boolean isAppend) {
        ChallengeTask challengeTask = new ChallengeTask(url, new ChallengeTask.ChallengeCallback() {
            @Override
            public void onLoaded(Cursor data) {
                mSwipeRefresh.setRefreshing(false);

                adapter.changeCursor(data);

                // An empty result shows the no-content message and hides the fab. Otherwise the
                // message is hidden and the fab is shown.
                if (adapter.getItemCount() == 0) {
                    showEmptyState();
                } else {
                    showContent();
                }
            }
        }, reset, isAppend);
        challengeTask.execute();
    }

    public void showContent() {
        mNoContentView.setVisibility(View.GONE);
        mFab.show(false);
    }

    public void showEmptyState() {
        // With no network the message is the connection error. Otherwise it is the not-found text.
        int messageId = isConnected() ? R.string.challenges_not_found : R.string.api_get_connection_error;
        mNoContentView.setText(messageId);
        mNoContentView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mFab.hide(true);
    }

    private void loadJoinedChallenges() {
        // Offline, no request is made, and the empty state shows the connection message.
        if (!isConnected()) {
            showEmptyState();
        } else {
            mSwipeRefresh.setRefreshing(true);
            // The joined list loads first with reset true. Only its callback records the count and
            // requests search page 1, so max_results is computed from the fresh count.
            ChallengeTask joinedChallengeTask = new ChallengeTask(BaseApplication.requester.buildUrl("challenge/joined"), new ChallengeTask.ChallengeCallback() {

                @Override
                public void onLoaded(Cursor data) {
                    mSwipeRefresh.setRefreshing(false);
                    mProgressBar.setVisibility(View.GONE);
                    adapter.changeCursor(data);
                    challengeCount = data.getCount();
                    loadChallenges(buildSearchUrl("", 1), false, true);
                }
            }, true, false);
            joinedChallengeTask.execute();
        }
    }

    private void reloadChallenges() {
        // The same two-step load as loadJoinedChallenges, but with no connectivity check, no
        // spinner or loader changes, and reset false. It runs after each sync.
        ChallengeTask joinedChallengeTask = new ChallengeTask(BaseApplication.requester.buildUrl("challenge/joined"), new ChallengeTask.ChallengeCallback() {

            @Override
            public void onLoaded(Cursor data) {
                adapter.changeCursor(data);
                challengeCount = data.getCount();
                loadChallenges(buildSearchUrl("", 1), false, true);
            }
        }, false, false);
        joinedChallengeTask.execute();
    }

    private String buildSearchUrl(String query, int page) {
        // Null becomes empty so the query parameter never reads "null". The primary club id is
        // sent both as club_id and as act_as_club.
        if (query == null) {
            query = "";
        }
        return BaseApplication.requester.buildUrl("challenge/search"
                , "query=" + query
                , "page=" + page
                , "club_id=" + Virtuagym.prefs.getPrimaryClubId()
                , "act_as_club=" + Virtuagym.prefs.getPrimaryClubId()
                , "max_results=" + getMaxResults());
    }

    private int getMaxResults() {
        // Aims at 25 cards including the joined ones. 0 joined gives 25 and 15 gives 10. Once
        // fewer than 10 would remain it returns |25 − count| + 25 instead: 16 joined gives 34 and
        // 30 joined gives 30.
        if (25 - challengeCount < 10) {
            return Math.abs(25 - challengeCount) + 25;
        } else {
            return 25 - challengeCount;
        }
    }

    private boolean isConnected() {
        // A network type of -1 counts as offline. Any other value counts as connected.
        return (BaseApplication.getActiveNetworkType() != -1);
    }

    private void setupSync() {
        // This local listener shadows the injected syncListener field, which is why the field is
        // reached through this below. The returned subscription is kept for onPause.
        ChallengeSyncListener syncListener = new ChallengeSyncListener() {
            @Override
            public void onSynced() {
                reloadChallenges();
            }
        };
        subscription = this.syncListener.subscribeResults(syncListener);
    }

}
