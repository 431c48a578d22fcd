/*
 * Shows the primary club's navigation items as a grid, loading them from the local database
 * through a loader and re-querying whenever a sync finishes. onCreateView builds the grid,
 * adapter, click handlers and background color, then starts loader 0, whose cursor reaches the
 * adapter through onLoadFinished and loadCursor. Banners in the adapter stay disabled until two
 * seconds after each resume. onPause turns them off again, cancels a pending enable and drops the
 * sync subscription, so resume and pause work as a pair.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.structure.domain.deeplink.DeepLinkRouter;
import velrato.android.virtuagym.ui.adapter.NavigationAdapter;
import mobidapt.android.common.util.StringUtils;
import rx.Subscription;

import javax.inject.Inject;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives an Object and casts it to
 * Cursor.
 */
public class CustomNavigationFrontPage extends RefreshAppBarFragment implements LoaderManager.LoaderCallbacks {
    @InjectView(R.id.frontpage_content)
    RelativeLayout mFrontPage;
    @InjectView(R.id.grid)
    RecyclerView mRecyclerView;

    /**
     * Filled by the Dagger component in onCreate and used in onResume to listen for finished
     * syncs.
     */
    @Inject
    SyncEventBus syncEventBus;

    @Inject
    EventLogger eventTracker;

    /**
     * Rebuilt on every onCreateView; onPause and loadCursor use it without a null check, so they
     * rely on a created view.
     */
    private NavigationAdapter adapter;
    private View rootView;
    private GridLayoutManager layoutManager;
    private DefaultItemAnimator itemAnimator;
    /**
     * Set in onResume and cancelled in onPause, so the sync listener only lives while the fragment
     * is resumed.
     */
    private Subscription syncSubscription;
    /**
     * bannerHandler and bannerRunnable keep the delayed banner enable from onResume so onPause can
     * remove it if the fragment pauses within the two-second delay.
     */
    private Handler bannerHandler;
    private Runnable bannerRunnable;

    protected boolean refreshable = true;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Every finished load goes through loadCursor, which only acts on loader id 0.
        loadCursor(loader, (Cursor) data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before any view exists, so onResume and the click handlers can count on
        // syncEventBus and eventTracker being set.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectCustomNavigationFrontPage(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.custom_frontpage, container, false);

        // The fragment is recreated rather than retained across configuration changes, so the
        // state set up here is rebuilt each time.
        setRetainInstance(false);
        ButterKnife.inject(this, rootView);

        // Column count comes from the club preference, defaulting to 2; the span lookup below
        // reads the same key, so full-row items fill exactly these columns.
        int itemsInRow = BaseApplication.prefs.getInt("primary_club.items_per_row", 2);

        layoutManager = new GridLayoutManager(getActivity(), itemsInRow);
        mRecyclerView.setLayoutManager(layoutManager);

        itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        // When an adapter from an earlier view exists, the child views are removed before the new
        // adapter is attached.
        if (adapter != null) {
            mRecyclerView.removeAllViews();
        }

        adapter = new NavigationAdapter((MainActivity) getActivity(), getChildFragmentManager());
        // Banners start disabled; the delayed runnable posted in onResume turns them on.
        adapter.setBannersEnabled(false);

        // Pops the top entry of the child fragment back stack, which the adapter is given; onPause
        // does the same.
        getChildFragmentManager().popBackStack();

        adapter.setBannerClickListener(new CursorPagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(long id, String path, String type, String text, String label) {
                Intent openWebLink;
                Class targetFragment;
                // The banner type picks the action: facebook and pro open in-app screens, and any
                // other type opens path with ACTION_VIEW only when path is non-empty. The banner
                // event is logged in every case, even when nothing opens.
                if ("facebook".equals(type)) {
                    ((Virtuagym) Virtuagym.app).openFacebookPage(getActivity());
                } else if ("pro".equals(type)) {
                    // Registered users go to the pro sign-up web view, the rest to
                    // BecomeProFragment.
                    targetFragment = Virtuagym.prefs.isRegistered() ? SignUpProWebView.class : BecomeProFragment.class;
                    navigator.showFragmentWithParent(targetFragment, fragmentClass, parameters, true, false);
                } else if (StringUtils.isNotEmpty(path)) {
                    openWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                    getActivity().startActivity(openWebLink);
                }

                eventTracker.logEvent(new ActionEvent(ActionName.BANNER, label));
            }
        });

        adapter.setListener(new NavigationAdapter.ItemSelectedListener() {
            @Override
            public void onNavigationItemSelected(NavigationItem item) {
                String appUrl = item.getAppLink();
                String name = item.getHomeScreenLabel();
                String authenticationMethod = item.getWebLinkAuthenticationMethod();

                // Items with a web-link authentication method, or whose app link starts with
                // "http" (this includes "https"), open in the in-app web view with title, url and
                // auth method as arguments; all others go to the deep-link router. appUrl must be
                // non-null, since startsWith is called on it.
                if (!TextUtils.isEmpty(authenticationMethod) || appUrl.startsWith("http")) {

                    Bundle arguments = new Bundle();
                    arguments.putString("title", name);
                    arguments.putString("url", appUrl);
                    arguments.putString("auth_method", authenticationMethod);

                    navigator.showFragment(CustomMenuWebViewFragment.class, arguments, false, true);
                } else {
                    DeepLinkRouter.handleDeepLink(Uri.parse(appUrl), (AppCompatActivity) getActivity(), false);
                }
            }
        });

        mRecyclerView.setAdapter(adapter);

        // Each position's view type decides whether the item fills the row or takes a single
        // column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                switch (adapter.getItemViewType(position)) {
                    case -2147483647:
                        // spans the whole row
                        int numberOfColumns = BaseApplication.prefs.getInt("primary_club.items_per_row", 2);
                        return numberOfColumns;
                    // Regular items take one column, so with the default of 2 columns two of them
                    // share a row.
                    case 0:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        // The stored color may lack its leading #; "FF0000" becomes "#FF0000" before parsing.
        // Color.parseColor throws IllegalArgumentException for any value it cannot parse.
        String background = BaseApplication.prefs.getString("primary_club.homescreen_background_color", "#FFFFFF");
        if (!background.startsWith("#")) {
            background = "#" + background;
        }

        mFrontPage.setBackgroundColor(Color.parseColor(background));

        // initLoader reuses an existing loader 0 if the LoaderManager still holds one; forceLoad
        // makes it query again anyway, so each view creation shows fresh items.
        getLoaderManager().initLoader(0, null, this).forceLoad();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The Handler is tied to the main looper, since onResume runs there. The runnable enables
        // banners after 2000 ms and checks adapter for null first.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setBannersEnabled(true);
                    adapter.notifyDataSetChanged();
                }
            }
        };

        handler.postDelayed(r, 2000);
        bannerHandler = handler;
        bannerRunnable = r;

        // Each finished sync restarts loader 0, so the database query runs again and the grid
        // reflects the synced navigation items.
        syncSubscription = syncEventBus.subscribeSyncListener(new SyncListener() {
            @Override
            public void onSyncFinished() {
                getLoaderManager().restartLoader(0, null, CustomNavigationFrontPage.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        if (bannerHandler != null) {
            // Removing the pending runnable keeps banners from being turned on after pause if the
            // 2 s delay has not yet run out.
            bannerHandler.removeCallbacks(bannerRunnable);
        }
        adapter.setBannersEnabled(false);
        adapter.notifyDataSetChanged();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.popBackStack();

        // Unsubscribing stops sync callbacks from restarting the loader while the fragment is not
        // resumed.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        final Context context;
        // The application context keeps the loader from holding on to the activity.
        context = getActivity().getApplicationContext();
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                // Runs on a background thread. The query depends on pro status and the primary
                // club id as read at load time, so a restart after a sync picks up changes to
                // either.
                return Virtuagym.dbHelper.getNavigationItems(Virtuagym.prefs.isProUser(), BaseApplication.prefs.getPrimaryClubId());
            }
        };
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    public void loadCursor(Loader<Cursor> loader, Cursor cursor) {
        // Only loader id 0 is handled and any other id is ignored; changeCursor gives the adapter
        // the new cursor in place of the old one.
        switch (loader.getId()) {
            case 0:
                adapter.changeCursor(cursor);
                break;
        }
    }
}
