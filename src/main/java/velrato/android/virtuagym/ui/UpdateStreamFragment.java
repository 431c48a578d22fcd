/*
 * Shows a paged feed of social updates in a RecyclerView and animates the move from a tapped item
 * to its detail screen and back. Pages are fetched by SocialUpdatesTask; each result either
 * triggers a reload through the loader or goes straight into the adapter as a cursor. A tap
 * serializes the update to JSON and slides the other visible rows off screen. The tapped row
 * slides toward the top and the detail container fades in, and only when the row's animation ends
 * is the detail listener called. collapseDetail reverses this using the positions captured on the
 * tap. setupRecyclerView must run before refresh or loadPage, because both use the adapter it
 * creates.
 */
package velrato.android.virtuagym.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import velrato.android.common.ui.NavigationListener;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.SocialUpdatesTask;
import velrato.android.virtuagym.ui.adapter.SocialUpdateAdapter;
import velrato.android.virtuagym.ui.viewholder.SocialUpdateViewHolder;

import java.util.HashMap;

public class UpdateStreamFragment extends RefreshAppBarFragment implements SocialUpdateViewHolder.UpdateClickListener {

    protected RecyclerView recyclerView;
    protected LinearLayout detailContainer;
    protected LoaderManager loaderManager;
    /**
     * When both loaderManager and loaderCallbacks are set, finished loads reload through loader id
     * 0 instead of handing the cursor to the adapter.
     */
    protected LoaderManager.LoaderCallbacks loaderCallbacks;

    protected boolean isLoading = false;

    protected View loadingView;
    protected SocialUpdateAdapter adapter;
    protected LinearLayoutManager layoutManager;
    protected DefaultItemAnimator itemAnimator;
    private CoordinatorLayout coordinatorLayout;
    protected SpacingItemDecoration itemDecoration;
    /**
     * Captured in animateToDetail and reused by collapseDetail, so the visible range must not
     * change between opening and closing the detail.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    /**
     * Maps each adapter position moved during the transition to its Y translation; collapseDetail
     * removes the entries it resets.
     */
    private HashMap<Integer, Integer> translatedPositions = new HashMap<>();
    private EndlessScrollListener endlessScrollListener;
    /**
     * Set to a default in onCreate; setDetailListener can replace it.
     */
    private OnDetailOpenListener detailListener;
    private int selectedPosition;
    private View selectedView;

    protected boolean loadMore = true;
    protected String searchQuery = "";
    protected int offset = 0;
    protected int ownerId;
    protected boolean canLoadMore = true;
    protected int page = 1;
    protected boolean firstPage = true;
    protected int pageSize = 0;

    public void setCoordinatorLayout(CoordinatorLayout layout) {
        this.coordinatorLayout = layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default behaviour: the host activity, which must implement NavigationListener, shows
        // SocialUpdateDetailFragment with the bundle. If the fragment is detached, nothing
        // happens.
        detailListener = new OnDetailOpenListener() {
            @Override
            public void open(Bundle bundle) {
                if (getActivity() != null) {
                    ((NavigationListener) getActivity()).showFragmentWithParent(SocialUpdateDetailFragment.class, null, bundle, true, false);
                }
            }
        };
    }

    /**
     * onCreate assigns the default unconditionally, so a listener set before onCreate is
     * overwritten; call this afterwards.
     */
    public void setDetailListener(OnDetailOpenListener listener) {
        detailListener = listener;
    }

    /**
     * recyclerView must already be assigned; swipeRefresh is optional and only wired up when
     * present.
     */
    protected void setupRecyclerView(int ownerId) {
        this.ownerId = ownerId;

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        itemAnimator = new DefaultItemAnimator();
        // Removals are instant during normal list updates; animateToDetail raises this to 300 ms
        // for the transition.
        itemAnimator.setRemoveDuration(0);
        recyclerView.setItemAnimator(itemAnimator);

        if (itemDecoration == null) {
            // 8 dp converted to pixels, e.g. density 2.0 gives 16 px. It is created only once, so
            // later calls reuse the same decoration.
            itemDecoration = new SpacingItemDecoration(
                    (int) (8 * getActivity().getResources().getDisplayMetrics().density),
                    0,
                    (int) (8 * getActivity().getResources().getDisplayMetrics().density));
        }

        recyclerView.addItemDecoration(itemDecoration);

        endlessScrollListener = new EndlessScrollListener(recyclerView, layoutManager, 5);
        // Each load-more request loads the requested page with the current searchQuery.
        endlessScrollListener.setLoadMoreListener(
                new EndlessScrollListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(int page) {
                        loadPage(page, searchQuery);
                    }
                });

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }

        adapter = new SocialUpdateAdapter(getActivity());
        adapter.setUpdateListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resets paging to the first page and shows the spinner; the task receives swipeRefresh
     * through setRefreshLayout before it runs.
     */
    public void refresh() {
        offset = 0;
        page = 1;
        if (swipeRefresh != null) swipeRefresh.setRefreshing(true);
        loadPage(1, searchQuery);
    }

    /**
     * load a page by using the get page task
     */
    protected void loadPage(int page, String searchQuery) {
        // The page parameter shadows the page field, and this method does not change the field.
        SocialUpdatesTask task = new SocialUpdatesTask(loadingView, page, adapter, pageSize);
        task.setContent(searchQuery);
        task.setOwnerId(ownerId);
        task.setExpanded(loadMore);
        task.setCallback(new SocialUpdatesTask.SocialUpdatesCallback() {
            @Override
            public void onLoaded(Cursor result) {
                // Results that arrive after the fragment has been detached are ignored.
                if (isAdded()) {
                    if (loaderManager != null && loaderCallbacks != null) {
                        // On the loader path the task's cursor is closed here, because the loader
                        // supplies its own data.
                        loaderManager.initLoader(0, null, loaderCallbacks).forceLoad();
                        if (result != null) result.close();
                    } else {
                        adapter.changeCursor(result);
                        adapter.setShowEmpty(false);
                    }

                    firstPage = false;
                    // This checks the fragment's page field, not the page that was just loaded.
                    if (UpdateStreamFragment.this.page == 0) {
                        layoutManager.scrollToPosition(0);
                    }
                }
            }
        });
        task.setRefreshLayout(swipeRefresh);
        task.execute();
    }

    public void expandAppBar() {
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }

    @Override
    public void onItemClick(View view, int position, boolean openComment) {
        // The view and position are stored so the open and close animations can find the row
        // again.
        SocialUpdate update = adapter.getItem(SocialUpdate.class, position);
        selectedView = view;
        selectedPosition = position;

        String json = new Gson().toJson(update);
        // The detail is opened only when serialization produced non-empty JSON.
        if (!TextUtils.isEmpty(json)) {
            Bundle bundle = new Bundle();
            // The bundle carries the serialized update and whether to open straight to comments.
            bundle.putBoolean("open_comment", openComment);
            bundle.putString("update", json);

            animateToDetail(bundle);
        }
    }

    private void animateToDetail(final Bundle bundle) {
        expandAppBar();

        // Animate translation of other items
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // A longer remove animation is applied to the transition.
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);

        // If the row shows a commented-by header, its measured height is added so that the header
        // also clears the top.
        View reasonToShow = selectedView.findViewById(R.id.commented_by_holder);

        int reasonToShowHeight = 0;
        if (reasonToShow != null) {
            reasonToShowHeight = reasonToShow.getMeasuredHeight();
        }

        // Example: the row top is at screen y 600, the action bar is 112 and the status bar 48,
        // with no header, so offset = 600 - 112 - 48 = 440.
        int offset = reasonToShowHeight + calculateDetailOffset(selectedView, true);
        int selectedPositionChild = 0;

        // child counts layout children from 0 alongside positions from firstVisiblePosition, so
        // child i is treated as position firstVisiblePosition + i.
        int child = 0;
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            if (i != selectedPosition) {
                View child1 = layoutManager.getChildAt(child);
                int translationTarget;
                if (i < selectedPosition) {
                    // Rows above the tapped one move up by twice the offset, e.g. -880 for offset
                    // 440.
                    translationTarget = -2 * offset;
                } else {
                    // Rows below move down past the screen. Example: height 1920, offset 440,
                    // density 2 gives (1920 - 440) * 2 - 4 = 2956.
                    translationTarget = (getScreenHeight() - offset) * 2 - (int) (
                            2 * getActivity().getResources().getDisplayMetrics().density);
                }

                translatedPositions.put(i, translationTarget);

                child1.animate()
                        .translationY(translationTarget)
                        .setDuration(250)
                        .setInterpolator(new AccelerateInterpolator());
            } else {
                selectedPositionChild = child;
            }
            child++;
        }

        // Animate translation of selected item
        layoutManager.getChildAt(selectedPositionChild)
                .animate()
                .translationY(-offset + totalOffset)
                .setDuration(350)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        detailListener.open(bundle);
                    }
                });

        // The container is made visible first so that its fade to full opacity can be seen.
        detailContainer.setVisibility(View.VISIBLE);
        detailContainer
                .animate()
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(300);
    }

    /**
     * Reverses animateToDetail. After 900 ms, and only if the fragment is still added, the loader
     * is forced to reload.
     */
    protected void collapseDetail() {
        long detailAnimDuration = 900;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;

                if (loaderManager != null && loaderCallbacks != null) {
                    loaderManager.initLoader(0, null, loaderCallbacks).forceLoad();
                }
            }
        }, detailAnimDuration);

        // selectedView stays null until an item has been tapped.
        if (selectedView == null) {
            // Without a selected view there is nothing to animate back,
            // so just refresh the adapter.
            adapter.notifyDataSetChanged();
        } else {
            int i = 0;
            for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
                if (position != selectedPosition) {
                    View child = layoutManager.getChildAt(i);
                    // The loop skips a row whose layout child no longer exists.
                    if (child != null) {
                        child.animate()
                                .translationY(0)
                                .setDuration(detailAnimDuration)
                                .setInterpolator(new DecelerateInterpolator(5));
                    }

                    translatedPositions.remove(position);
                }
                i++;
            }

            // Clearing the listener stops the end callback from reopening the detail when this
            // reverse animation finishes.
            selectedView
                    .animate()
                    .translationY(0)
                    .setDuration(250)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(null);

            detailContainer
                    .animate()
                    .alpha(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(300);

        }
    }

    /**
     * Calculate the offset to the "detail" we want to open
     * by calculating the distance between the view and the top or bottom
     * of the list plus the position the detail screen will open on.
     */
    private int calculateDetailOffset(View view, boolean up) {
        // Going up, the result is the view's screen top minus the action bar and status bar
        // heights. Going down, it is the screen height minus the view's top.
        int screenHeight;
        int detailOpenPosition;

        if (up) {
            screenHeight = 0;
        } else {
            screenHeight = getScreenHeight();
        }

        if (up) {
            // The theme's action bar height is read in pixels, with 0 as the default, and the
            // TypedArray is recycled after the read.
            TypedArray styledAttributes = getActivity().getTheme().obtainStyledAttributes(new int[]{
                    android.R.attr.actionBarSize
            });
            int mActionBarSize = (int) styledAttributes.getDimension(0, 0);
            styledAttributes.recycle();

            detailOpenPosition = mActionBarSize;
        } else {
            detailOpenPosition = 0;
        }

        int[] itemPosition = new int[2];
        view.getLocationOnScreen(itemPosition);

        int offset;

        if (up) {
            offset = itemPosition[1] - detailOpenPosition - getStatusBarHeight();
        } else {
            offset = screenHeight - itemPosition[1];
        }

        return offset;
    }

    /**
     * The height of the default display, in pixels.
     */
    private int getScreenHeight() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * The platform's status bar dimension, or 0 when the resource is not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public interface OnDetailOpenListener {
        public void open(Bundle bundle);
    }
}
