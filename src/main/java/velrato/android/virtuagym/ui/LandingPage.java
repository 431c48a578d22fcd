/*
 * Runs the home screen fragment: an auto-advancing banner pager, a list of today's planned
 * activity days, two randomly picked suggested activities and an optional branding header. Views
 * are bound in onCreateView, and onResume restarts one loader per section; each loader's cursor
 * reaches updateLoaderContent, which switches on the loader id to fill its section. While resumed,
 * a sync listener refreshes branding, banners and the today list after each sync, and onPause
 * drops that subscription and stops the banner timer. Clicks open the activity list, a workout
 * preview or a banner's target, and banner clicks are logged.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;

import javax.inject.Inject;

import mobidapt.android.common.ui.ParallaxingImageView;
import mobidapt.android.common.ui.ViewUtils;
import mobidapt.android.common.util.DateFormats;
import mobidapt.android.common.util.Log2;
import mobidapt.android.common.util.StringUtils;
import mobidapt.android.common.util.loader.CursorAsyncLoader;

import rx.Subscription;

/**
 * The landing page with banners, today's planned activities and activity suggestions.
 */
public class LandingPage extends BaseFragment implements LoaderManager.LoaderCallbacks, CursorPagerAdapter.ItemClickListener {

    @Inject
    SyncEventBus syncManager;

    @Inject
    EventLogger eventLogger;

    @Inject
    GlideImageLoader imageLoader;

    private View rootView;

    @InjectView(R.id.landingpage_no_tasks)
    View noTasks;
    @InjectView(R.id.landingpage_tasks)
    LinearLayout tasks;
    /**
     * Looked up with findViewById rather than injected, so the view injector neither sets nor
     * clears it.
     */
    protected ViewPager bannerPager;
    /**
     * Bound to the looper of the thread that constructs the fragment; autoScroll is posted here
     * and touches the pager from that thread.
     */
    protected Handler handler = new Handler();
    protected CursorPagerAdapter bannerAdapter;
    @InjectView(R.id.branding_logo_container)
    View logoContainer;
    @InjectView(R.id.branding_logo_container2)
    View logoContainer2;
    @InjectView(R.id.branding_logo)
    ImageView logo;
    @InjectView(R.id.branding_bg)
    ParallaxingImageView logoBg;
    @InjectView(R.id.branding_logo_fixed)
    ImageView logoFixed;
    @InjectView(R.id.branding_logo_fixed_bg)
    View logoFixedBg;
    /**
     * Must be set before onCreateView runs, because it is read there to hide the branding holder;
     * while it is false updateBranding does nothing.
     */
    private boolean brandingEnabled;
    @InjectView(R.id.branding_holder)
    View mBrandingHolder;
    @InjectView(R.id.scrollview)
    NestedScrollView nestedScrollView;

    /**
     * Held from onResume to onPause so the sync listener stops firing while the fragment is
     * paused.
     */
    private Subscription syncSubscription;

    // Advances the banner pager periodically, wrapping around at the end
    private Runnable autoScroll = new Runnable() {

        @Override
        public void run() {
            // Example: with 4 banners maxPosition is 3, so pages 0, 1 and 2 step forward and page
            // 3 wraps to 0. The runnable re-posts itself, so it keeps running every 5000 ms until
            // setAutoScrollEnabled(false) removes it.
            int count = bannerAdapter.getCount();

            int maxPosition = count - 1;
            int currentPosition = bannerPager.getCurrentItem();
            if (currentPosition < maxPosition) {
                bannerPager.setCurrentItem(currentPosition + 1);
            } else {
                bannerPager.setCurrentItem(0);
            }
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        // Every loader here yields a Cursor, so the untyped result is cast before dispatch.
        updateLoaderContent(loader, (Cursor) o);
    }

    public void setBrandingEnabled(boolean brandingEnabled) {
        this.brandingEnabled = brandingEnabled;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs in onCreate, so syncManager, eventLogger and imageLoader are set
        // before onCreateView and onResume use them.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectLandingPage(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.landingpage, container, false);

        setHasOptionsMenu(true);

        ButterKnife.inject(this, rootView);

        bannerPager = (ViewPager) rootView.findViewById(R.id.banners_pager);

        // No logo for old versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            logoContainer2.setVisibility(View.GONE);
        }

        // Drop off branding if disabled
        if (!brandingEnabled) {
            mBrandingHolder.setVisibility(View.GONE);
        }

        // Pages belong to this fragment, hence the child fragment manager; this fragment is passed
        // as the click listener, which routes banner taps to onItemClick.
        bannerAdapter = new CursorPagerAdapter(getChildFragmentManager(), this);
        bannerPager.setAdapter(bannerAdapter);

        // Today
        noTasks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The calendar date is computed from the current time when the click happens, so
                // the list opens on the day of the tap.
                bundle.putLong("activitycaldate", DateFormats.toCalendarDate(System.currentTimeMillis()));
                navigator.showFragment(ActivityList.class, bundle, false, true);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the options menu for this fragment, which declared one with setHasOptionsMenu
        // in onCreateView.
        getActivity().supportInvalidateOptionsMenu();

        updateBranding();

        // Reset content
        getLoaderManager().restartLoader(LOADER_ID_BANNERS, null, this);

        // Today
        updateTodayView();

        // Reset tabs
        ((MainActivity) getActivity()).enableDrawerIndicator();

        // Paired with the unsubscribe in onPause. After a sync only the today and banner loaders
        // restart; the two suggestion sections keep their last content.
        syncSubscription = syncManager.subscribeSyncListener(new SyncListener() {
            @Override
            public void onSyncFinished() {
                updateBranding();
                getLoaderManager().restartLoader(LOADER_ID_TODAY, null, LandingPage.this);
                getLoaderManager().restartLoader(LOADER_ID_BANNERS, null, LandingPage.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        setAutoScrollEnabled(false);

        // The null check covers a pause with no prior subscription, and isUnsubscribed avoids
        // unsubscribing twice.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    /**
     * If branding is enabled, sets the logos (the club's for pro users) and the branding background.
     */
    private void updateBranding() {
        if (!brandingEnabled) {
            return;
        }

        setLogos(logoBg, logoFixed, logo);

        // One background drawable instance is set on both the fixed logo background and the second
        // logo container.
        Drawable bgDrawable = Virtuagym.createBackground(getActivity());
        logoFixedBg.setBackgroundDrawable(bgDrawable);
        logoContainer2.setBackgroundDrawable(bgDrawable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here as well as in onPause removes any pending autoScroll before the
        // views go away; ButterKnife.reset then nulls the injected fields.
        setAutoScrollEnabled(false);
        ButterKnife.reset(this);
    }

    private void updateTodayView() {
        Log2.log("LandingPage", "updateTodayView: added? " + isAdded());
        // getLoaderManager needs the fragment attached to an activity, so nothing is restarted
        // while it is detached.
        if (isAdded()) {
            // Reset content
            getLoaderManager().restartLoader(LOADER_ID_BANNERS, null, this);

            // Today
            getLoaderManager().restartLoader(LOADER_ID_TODAY, null, this);

            // Today - More activities
            getLoaderManager().restartLoader(LOADER_ID_TODAY_MORE_POPULAR, null, this);
            getLoaderManager().restartLoader(LOADER_ID_TODAY_MORE_NOW, null, this);
        }
    }

    /**
     * One loader id per section; updateLoaderContent switches on them, and onCreateLoader hands
     * the banner loader to any id other than 1, 3 and 4.
     */
    private static final int LOADER_ID_BANNERS = 2;
    private static final int LOADER_ID_TODAY = 1;
    private static final int LOADER_ID_TODAY_MORE_POPULAR = 3;
    private static final int LOADER_ID_TODAY_MORE_NOW = 4;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Each database loader reads the current time inside loadCursor, so the query uses the
        // time of the background load, not of loader creation.
        if (id == LOADER_ID_TODAY) {
            return new CursorAsyncLoader(getActivity().getApplicationContext()) {
                @Override
                public Cursor loadInBackground() {
                    return loadCursor();
                }

                @Override
                public Cursor loadCursor() {
                    return Virtuagym.dbHelper.getDayThumbnails(System.currentTimeMillis(), 3);
                }
            };
        } else if (id == LOADER_ID_TODAY_MORE_NOW) {
            return new CursorAsyncLoader(getActivity().getApplicationContext()) {
                @Override
                public Cursor loadInBackground() {
                    return loadCursor();
                }

                @Override
                public Cursor loadCursor() {
                    return Virtuagym.dbHelper.getTopActivities(System.currentTimeMillis());
                }
            };
        } else if (id == LOADER_ID_TODAY_MORE_POPULAR) {
            return new CursorAsyncLoader(getActivity().getApplicationContext()) {
                @Override
                public Cursor loadInBackground() {
                    return loadCursor();
                }

                @Override
                public Cursor loadCursor() {
                    return Virtuagym.dbHelper.getMoreTopActivities(System.currentTimeMillis());
                }
            };
        } else {
            // The fallback branch is what LOADER_ID_BANNERS reaches.
            return new BannerCursorLoader(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader loader) {
    }

    public void updateLoaderContent(android.support.v4.content.Loader<Cursor> loader, final Cursor cursor) {
        final int loaderId = loader.getId();
        Log2.log("LandingPage", "onLoadFinished: loaderId=" + loaderId);

        // Fetched once for every branch, though only the today branch inflates rows with it.
        LayoutInflater li = getLayoutInflater(null);

        final int cursorCount = cursor.getCount();

        switch (loaderId) {
            case LOADER_ID_BANNERS:
                // Auto-scroll runs only with two or more banners; with 0 or 1 the timer is simply
                // removed.
                setAutoScrollEnabled(cursorCount > 1);
                bannerAdapter.swapCursor(cursor);
                break;
            case LOADER_ID_TODAY:
                final boolean hasTasks = cursor != null && cursorCount > 0;
                tasks.setVisibility(hasTasks ? View.VISIBLE : View.GONE);
                // Old rows are removed before inflating, so child index i in the loop below is
                // always the row just inflated.
                tasks.removeAllViews();
                noTasks.setVisibility(hasTasks ? View.GONE : View.VISIBLE);

                if (hasTasks) {
                    int i = 0;
                    final long now = System.currentTimeMillis();
                    // Rewinding to -1 makes moveToNext start at the first row even if the cursor
                    // was left elsewhere.
                    cursor.moveToPosition(-1);
                    while(cursor.moveToNext()) {
                        // With tasks as parent, inflate attaches the new row to tasks and returns
                        // tasks itself, hence the getChildAt(i) lookup that follows.
                        li.inflate(R.layout.activity_planner_page_item, tasks);

                        View v = tasks.getChildAt(i);
                        // Today rows carry a time in milliseconds in column 0, an activity count
                        // in column 1 and a thumbnail path in column 2.
                        final long activityTime = cursor.getLong(0);
                        // DAY_IN_MILLIS as the minimum resolution keeps times within a day from
                        // being shown in hours or minutes.
                        ViewUtils.setText(v, R.id.subtitle, "" + DateUtils.getRelativeTimeSpanString(activityTime, now, DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
                        // The count is narrowed to int for the plural lookup, which both picks the
                        // quantity form and fills the number into the text.
                        final int activityCount = (int) cursor.getLong(1);
                        ViewUtils.setText(v, R.id.title, getResources().getQuantityString(R.plurals.landingpage_activities, activityCount, activityCount));

                        // Load the thumbnail
                        loadThumbnail(v, cursor.getString(2));

                        // activityTime is captured per row, so each row opens the activity list
                        // for its own date.
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("activitycaldate", DateFormats.toCalendarDate(activityTime));
                                navigator.showFragment(ActivityList.class, bundle, true, false);
                            }
                        });

                        i++;
                        // i is incremented before the check, so only the last row hides its
                        // separator: with 3 rows, rows 1 and 2 keep it and row 3 hides it.
                        v.findViewById(R.id.separator).setVisibility(i == cursorCount ? View.GONE : View.VISIBLE);
                    }
                }
                break;
            case LOADER_ID_TODAY_MORE_POPULAR:
                View popular = rootView.findViewById(R.id.landingpage_activities_popular);
                popular.setVisibility(cursorCount != 0 ? View.VISIBLE : View.GONE);

                if (cursorCount != 0) {
                    // Picks one row at random: Math.random() lies in [0, 1), so the index is 0 to
                    // cursorCount - 1; with 5 rows, 0.93 gives 4.65, cast to 4.
                    cursor.moveToPosition((int) (Math.random() * cursorCount));
                    ViewUtils.setText(popular, R.id.title, getString(R.string.landingpage_popular_exercise));
                    ViewUtils.setText(popular, R.id.subtitle, cursor.getString(0));
                    loadThumbnail(popular, cursor.getString(1));

                    popular.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Column 2 is read when the click happens, so it relies on the cursor
                            // still sitting on the chosen row; the preview replaces whatever fills
                            // R.id.content.
                            WorkoutPlayer player = WorkoutPlayer.newPreviewInstance(cursor.getLong(2));
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, player).commit();
                        }
                    });
                }
                break;
            case LOADER_ID_TODAY_MORE_NOW:
                View now = rootView.findViewById(R.id.landingpage_activities_doing_now);
                now.setVisibility(cursorCount != 0 ? View.VISIBLE : View.GONE);

                if (cursorCount != 0) {
                    // Same random pick, text and thumbnail columns as the popular section, with
                    // its own title.
                    cursor.moveToPosition((int) (Math.random() * cursorCount));
                    ViewUtils.setText(now, R.id.title, getString(R.string.landingpage_activity_now));
                    ViewUtils.setText(now, R.id.subtitle, cursor.getString(0));
                    loadThumbnail(now, cursor.getString(1));
                    now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WorkoutPlayer player = WorkoutPlayer.newPreviewInstance(cursor.getLong(2));
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, player).commit();
                        }
                    });
                }
                break;
        }
    }

    private void loadThumbnail(View root, String path) {
        if (StringUtils.isNotEmpty(path)){
            // Paths that StringUtils reports as empty skip the load and leave the thumbnail as
            // inflated. Otherwise the path is appended to the static host's thumbnail directory,
            // and the strength placeholder shows while loading and on failure.
            String uri = BaseApplication.app.getStaticHostname() + "/thumb//activity/thumb/hd/" + path;
            imageLoader.load(uri).centerCrop().placeholder(R.drawable.img_activity_default_thumb_strength).error(R.drawable.img_activity_default_thumb_strength).into((ImageView) root.findViewById(R.id.thumbnail));
        }
    }

    protected void setAutoScrollEnabled(boolean enabled) {
        // Removing first keeps at most one autoScroll pending, so calling with true again restarts
        // the 5000 ms wait instead of stacking timers.
        handler.removeCallbacks(autoScroll);
        if (enabled) {
            handler.postDelayed(autoScroll, 5000);
        }
    }

    @Override
    public void onItemClick(long id, String linkUrl, String linkType, String linkTypeRef, String linkTitle) {
        // The literal is on the left so a null linkType falls through without throwing. Every
        // branch, including a banner with no usable link, ends by logging the banner event with
        // the link title.
        if ("facebook".equals(linkType)) {
            ((Virtuagym) Virtuagym.app).openFacebookPage(getActivity());
        } else if ("pro".equals(linkType)) {
            Class displayClass = Virtuagym.prefs.isProUser() ? SignUpProWebView.class : BecomeProFragment.class;
            navigator.showFragmentWithParent(displayClass, fragmentClass, parameters, true, false);
        } else if (StringUtils.isNotEmpty(linkUrl)) {
            // Any other banner with a non-empty URL is opened through an ACTION_VIEW intent,
            // leaving the choice of handler to the system.
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
        }

        eventLogger.logEvent(new ActionEvent(ActionName.BANNER, linkTitle));
    }

    public void setLogos(ImageView headerBgImage, ImageView mHeaderLogo, ImageView headerLogoImage) {
        // Pro users get images from the primary club's stored URLs; all others get the bundled
        // branding drawables.
        if (Virtuagym.prefs.isProUser()) {
            applyClubBranding(headerBgImage, mHeaderLogo, headerLogoImage);
        } else {
            applyDefaultBranding(headerBgImage, mHeaderLogo, headerLogoImage);
        }
    }

    private void applyClubBranding(ImageView headerBgImage, ImageView mHeaderLogo, ImageView headerLogoImage) {
        String logoUrl = Virtuagym.prefs.getStringOrNull("primary_club.logo");
        String logoBgUrl = Virtuagym.prefs.getStringOrNull("primary_club.logo_bg");

        // The action bar colour serves as both placeholder and error image, so the header shows a
        // solid colour until, or instead of, the club background.
        int color = Virtuagym.getActionBarColor(headerBgImage.getContext());
        ColorDrawable colorDrawable = new ColorDrawable(color);
        imageLoader.load(logoBgUrl).fitCenter().placeholder(colorDrawable).error(colorDrawable).into(headerBgImage);
        // The same logo URL is loaded into both the scrolling logo and the fixed logo.
        imageLoader.load(logoUrl).fitCenter().into(headerLogoImage);
        imageLoader.load(logoUrl).fitCenter().into(mHeaderLogo);
    }

    private static void applyDefaultBranding(ImageView headerBgImage, ImageView mHeaderLogo, ImageView headerLogoImage) {
        // Static because it needs only bundled resources, not the image loader.
        headerBgImage.setImageResource(R.drawable.img_branding_logo_bg);
        mHeaderLogo.setImageResource(R.drawable.img_branding_logo);
        headerLogoImage.setImageResource(R.drawable.img_branding_logo);
    }
}
