/*
 * Builds the app's home screen as a fragment. It shows a pager under a collapsing toolbar with
 * three pages (landing or custom navigation, social stream, group grid), or just the first page
 * when community is disabled. It also puts a floating action menu into the host activity's
 * container and loads club or default branding images. onCreate injects dependencies, onCreateView
 * wires the pager, FAB menu and page references, onResume sets up the toolbar and subscribes to
 * sync results, and onPause cancels that subscription. Results from post creation, social search
 * and QR scanning come back through onActivityResult and open a profile, group or workout screen.
 * It also supplies homescreen tooltips and hides each one once its page or button is used.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.permissions.CameraPermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionRequester;
import velrato.android.common.ui.BaseFragment;
import velrato.android.common.ui.NavigationListener;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.AppConfig;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.structure.domain.deeplink.DeepLinkRouter;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrScannerActivity;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipLayout;
import velrato.android.virtuagym.ui.message.CreatePostActivity;
import velrato.android.virtuagym.ui.profile.UserProfile;
import velrato.android.virtuagym.ui.search.SocialSearchActivity;
import velrato.android.virtuagym.ui.widgets.ControllableAppBarLayout;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetail;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;

import java.util.ArrayList;

import javax.inject.Inject;

import mobidapt.android.common.util.DateFormats;

import rx.Subscription;

public class FrontPageFragmentsHolder extends BaseFragment implements TooltipController.TooltipProvider, SocialUpdatesFragment.JoinListener {

    /**
     * The menu and its buttons are inflated into the activity's fab holder, not into this
     * fragment's view, and are replaced each time setupFabMenu runs.
     */
    private FloatingActionMenu fabMenu;

    private FloatingActionButton postFab;
    private FloatingActionButton exerciseFab;
    private FloatingActionButton workoutFab;
    private FloatingActionButton progressFab;
    private FloatingActionButton foodFab;
    private FloatingActionButton bookClassFab;
    private FloatingActionButton scanQrFab;
    /**
     * Owned by MainActivity; it is emptied both when the menu is rebuilt and in onDestroyView.
     */
    private ViewGroup fabContainer;

    /**
     * Page references are set either by createFragment when the adapter first builds a page, or by
     * a tag lookup in onCreateView when the child fragment manager has already re-added them.
     * Later code reads them to reapply settings, enable group tooltips and forward filter clicks.
     */
    private SocialUpdatesFragment socialUpdatesFragment;
    private GroupGridFragment groupGridFragment;
    private LandingPage landingPage;
    private CustomNavigationFrontPage customNavigationFragment;

    @InjectView(R.id.pager)
    ViewPager mPager;
    private FrontPageAdapter pagerAdapter;
    private View rootView;
    public @InjectView(R.id.tabs_inside_collapsing_layout) TabLayout mSlidingTabLayoutInsideCollapsingLayout;
    public @InjectView(R.id.appbar) ControllableAppBarLayout mAppBarLayout;
    @InjectView(R.id.main_content) CoordinatorLayout mCoordinatorLayout;
    public @InjectView(R.id.toolbar) Toolbar mToolbar;
    public @InjectView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbarlayout;
    public @InjectView(R.id.branding_bg) ImageView mBackDrop;
    public @InjectView(R.id.branding_logo) ImageView mBrandingLogo;
    public @InjectView(R.id.menu_tooltip_anker) View mMenuTooltipAnker;

    /**
     * Re-read from preferences in onCreateView; it decides the page count (3 or 1), tab visibility
     * and whether the post button stays. onResume's sync callback reuses this value without
     * reading it again.
     */
    private boolean communityEnabled = true;
    /**
     * Created in every onResume and cancelled in onPause, so at most one sync listener from this
     * fragment is active while it is resumed.
     */
    private Subscription syncSubscription;

    @Inject
    SyncEventBus syncManager;
    @Inject
    GlideImageLoader imageLoader;
    @Inject
    CameraPermissionRequester permissionRequester;
    @Inject
    TooltipController tooltipManager;
    @Inject
    EventLogger analyticsTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectFrontPageFragmentsHolder(this);

        if (AppConfig.brandedApp) {
            analyticsTracker.logEvent(new ScreenEvent(ScreenName.HOME));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // If no parameters bundle was handed in but saved state holds one under "parameters", it
        // is taken from there. The open_qr_scanner flag is then read, and the bundle is dropped so
        // this instance does not act on it again in a later onCreateView unless it returns through
        // saved state.
        boolean openQrScanner = false;
        if (parameters == null && savedInstanceState != null && savedInstanceState.containsKey("parameters")) {
            parameters = savedInstanceState.getBundle("parameters");
        }

        if (parameters != null) {
            openQrScanner = parameters.getBoolean("open_qr_scanner");
            parameters = null;
        }

        // The layout is inflated with no parent, and ButterKnife.inject must run right after it,
        // before any @InjectView field is touched.
        rootView = inflater.inflate(R.layout.frontpage_holder, null, false);
        ButterKnife.inject(this, rootView);
        setHasOptionsMenu(true);

        // This must be read before setupPager, because getCount and the tab setup both depend on
        // it.
        communityEnabled = BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_community", getResources().getBoolean(R.bool.feature_enable_community_default));

        mCollapsingToolbarlayout.setStatusBarScrimColor(Virtuagym.getStatusBarColor(getActivity()));
        mCollapsingToolbarlayout.setContentScrimColor(Virtuagym.getActionBarColor(getActivity()));

        // This must precede setupPager: with community off, setupPager removes postFab from
        // fabMenu, which only exists after this call.
        setupFabMenu(inflater);

        setupPager();

        // Store references to the fragments.
        if (socialUpdatesFragment == null) {
            // The test for page 0 must match createFragment's choice; otherwise the cast fails and
            // the exception is only logged. With community off, the lookups for pages 1 and 2 find
            // no fragment, so those fields stay null.
            try {
                if (isCustomHomescreenEnabled() && Virtuagym.dbHelper.hasHomeScreenNavItems()) {
                    customNavigationFragment = (CustomNavigationFrontPage) pagerAdapter.getFragmentAt(mPager, 0);
                } else {
                    landingPage = (LandingPage) pagerAdapter.getFragmentAt(mPager, 0);
                }
                socialUpdatesFragment = (SocialUpdatesFragment) pagerAdapter.getFragmentAt(mPager, 1);
                groupGridFragment = (GroupGridFragment) pagerAdapter.getFragmentAt(mPager, 2);
            } catch (Exception e) {
                Log.e("FrontPageFragmentsHol", e.getMessage());
            }
        }
        // Reapply the current settings to the restored fragments.
        if (socialUpdatesFragment != null) {
            // Fragments found by tag never went through createFragment, so their join listener,
            // app bar and coordinator layout are applied again here. The landing page needs none
            // of these.
            socialUpdatesFragment.setJoinListener(this);
            socialUpdatesFragment.setAppBar(mAppBarLayout);
            socialUpdatesFragment.setCoordinatorLayout(mCoordinatorLayout);
        }
        if (groupGridFragment != null) {
            groupGridFragment.setAppBar(mAppBarLayout);
        }
        if (customNavigationFragment != null) {
            customNavigationFragment.setAppBar(mAppBarLayout);
        }

        // Runs only after the views and FAB menu exist; the scanner result arrives later via
        // request code 741.
        if (openQrScanner) {
            requestCameraAndScan();
        }

        return rootView;
    }

    /**
     * Both onCreateView and createFragment call this together with hasHomeScreenNavItems. They
     * must agree so that page 0 is cast to the class that was actually created.
     */
    private boolean isCustomHomescreenEnabled() {
        return BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_custom_homescreen", getResources().getBoolean(R.bool.feature_enable_custom_homescreen));
    }

    /**
     * Called from onCreateView and again on every sync result. Emptying the container first stops
     * menus from piling up. Each preference or feature check removes one button. The post button
     * is not handled here; callers remove it when community is off.
     */
    private void setupFabMenu(LayoutInflater inflater) {
        fabContainer = ((MainActivity) getActivity()).fabHolder;

        // Remove the fab menu in case it's already present.
        fabContainer.removeAllViews();
        // With attachToRoot set to true, inflate returns fabContainer itself, so the findViewById
        // calls search the whole container.
        View fabButtonContainer = inflater.inflate(R.layout.frontpage_fab, fabContainer, true);
        fabMenu = (FloatingActionMenu) fabButtonContainer.findViewById(R.id.fab);
        postFab = (FloatingActionButton) fabButtonContainer.findViewById(R.id.menu_item_post);
        exerciseFab = (FloatingActionButton) fabButtonContainer.findViewById(R.id.menu_item_exercise);
        workoutFab = (FloatingActionButton) fabButtonContainer.findViewById(R.id.menu_item_workout);
        progressFab = (FloatingActionButton) fabButtonContainer.findViewById(R.id.menu_item_progress);
        foodFab = (FloatingActionButton) fabButtonContainer.findViewById(R.id.menu_item_food);
        bookClassFab = (FloatingActionButton) fabButtonContainer.findViewById(R.id.menu_item_book_class);
        scanQrFab = (FloatingActionButton) fabButtonContainer.findViewById(R.id.menu_item_scan_qr);

        if (!Virtuagym.prefs.hasClassesLink()) {
            fabMenu.removeMenuButton(bookClassFab);
        }

        if (!Virtuagym.prefs.getBooleanOrSetDefault("feature.enable_qrcodes", getResources().getBoolean(R.bool.feature_enable_qrcodes_default))) {
            fabMenu.removeMenuButton(scanQrFab);
        }

        if (!Virtuagym.prefs.getBooleanOrSetDefault("feature.enable_progress_tracker", getResources().getBoolean(R.bool.feature_enable_progress_tracker_default))) {
            fabMenu.removeMenuButton(progressFab);
        }

        if (!BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_nutrition", getResources().getBoolean(R.bool.feature_enable_nutrition_default))) {
            fabMenu.removeMenuButton(foodFab);
        }

        if (!Virtuagym.hasPlanFeatures()) {
            fabMenu.removeMenuButton(workoutFab);
        }

        // Only users with a primary club get the accent-colored menu button; otherwise the
        // layout's colors stay.
        if (Virtuagym.prefs.hasPrimaryClub()) {
            fabMenu.setMenuButtonColorNormal(Virtuagym.getAccentColor(getActivity()));
            fabMenu.setMenuButtonColorPressed(Virtuagym.getAccentColor(getActivity()));
        }

        fabMenu.setClosedOnTouchOutside(true);

        // Any toggle permanently hides the "homescreen_fab_button" tooltip. Opening shows the FAB
        // tooltip group and logs the event. Closing asks for the homescreen tooltips again.
        fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean open) {
                tooltipManager.setTooltipVisible("homescreen_fab_button", false);

                if (open) {
                    showFabTooltips();
                    trackFabMenuOpened();
                } else {
                    showHomescreenTooltips(); // Refreshes all homescreen tooltips.
                }
            }
        });

        setFabClickListeners();
    }

    /**
     * The "fab" group holds at most the workout tooltip. It is added under the same
     * hasPlanFeatures condition that keeps workoutFab in the menu.
     */
    private void showFabTooltips() {
        tooltipManager.showTooltips(new TooltipController.TooltipProvider() {
            @Override
            public ArrayList<Tooltip> getTooltips() {
                ArrayList<Tooltip> tooltipList = new ArrayList<>();
                if (Virtuagym.hasPlanFeatures()) {
                    tooltipList.add(new Tooltip(
                            "fab_workout",
                            getResources().getString(R.string.tooltip_fab_workout),
                            workoutFab,
                            TooltipLayout.TooltipPosition.TOP,
                            true
                    ));
                }
                return tooltipList;
            }
        }, "fab");
    }

    private void trackFabMenuOpened() {
        analyticsTracker.logEvent(new ActionEvent(ActionName.MENU_FAB_BUTTON, "Plus button"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Handler is created on the main thread, so showHomescreenTooltips runs there 200 ms
        // later instead of during view creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showHomescreenTooltips();
            }
        }, 200);

    }

    private void showHomescreenTooltips() {
        tooltipManager.showTooltips(this, "homescreen");
    }

    private void setFabClickListeners() {
        // Puts the club schedule into the activity's R.id.content container and adds it to the
        // back stack under its class simple name, so Back returns here.
        bookClassFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackFabItemClick((FloatingActionButton) v);

                ClubSchedule clubSchedule = new ClubSchedule();
                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(clubSchedule.getClass().getSimpleName()).replace(R.id.content, clubSchedule).commit();
            }
        });

        scanQrFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackFabItemClick((FloatingActionButton) v);

                // The menu is closed without animation before the permission request or scanner
                // appears.
                fabMenu.close(false);
                requestCameraAndScan();
            }
        });

        postFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackFabItemClick((FloatingActionButton) v);

                Intent intent = CreatePostActivity.createIntent(getActivity());
                // Request code 444 is read back in onActivityResult, where result 1 opens a
                // profile and result 2 opens a group.
                startActivityForResult(intent, 444);
                fabMenu.close(false);
            }
        });

        exerciseFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackFabItemClick((FloatingActionButton) v);

                Bundle bundle = new Bundle();
                // Start of today's timestamp, plus a flag that asks ActivityList to open its
                // activity browser.
                bundle.putLong("activitycaldate", DateFormats.getStartOfDay(System.currentTimeMillis()));
                bundle.putBoolean("extra_switch_to_activity_browser", true);
                navigator.showFragment(ActivityList.class, bundle, true, false);
            }
        });
        workoutFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackFabItemClick((FloatingActionButton) v);

                // Once the workout button is used, the workout tooltip is switched off for later
                // menu openings.
                tooltipManager.setTooltipVisible("fab_workout", false); // Don't show the workout tooltip again.
                Bundle bundle = new Bundle();
                bundle.putLong("activitycaldate", DateFormats.getStartOfDay(System.currentTimeMillis()));
                navigator.showFragment(WorkoutOverviewFragment.class, bundle, true, false);
            }
        });
        progressFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackFabItemClick((FloatingActionButton) v);

                navigator.showFragment(ProgressTrackerFragment.class, null, true, false);
            }
        });
        foodFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackFabItemClick((FloatingActionButton) v);

                // The host activity is cast to NavigationListener, so it has to implement that
                // interface.
                DeepLinkRouter.showNutritionPrompt(getActivity(), (NavigationListener) getActivity());
            }
        });
    }

    private void trackFabItemClick(FloatingActionButton v) {
        // The button's visible label becomes the name logged with the click event.
        final String menuItemName = v.getLabelText();
        analyticsTracker.logEvent(new ActionEvent(ActionName.MENU_FAB_ITEM, menuItemName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each result by request code. 444 (create post): result 1 opens the profile for
        // "user_id" (defaulting to 0), result 2 opens a group. 740 (search): 601 parses a JSON
        // UserInfo with Gson and opens that user, 602 opens a group. 741 (scanner): only when data
        // is present, 0 opens the workout player and 1 opens workout detail, both for "scannedId".
        switch (requestCode) {
            case 444:
                if (resultCode == 1) {
                    openUserProfile(data.getIntExtra("user_id", 0));
                } else if (resultCode == 2) {
                    openGroup(data.getStringExtra("group"));
                }
                break;
            case 740:
                if (resultCode == 601) {
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(data.getStringExtra("userInfo"), UserInfo.class);

                    openUserProfile(userInfo.userId);
                } else if (resultCode == 602) {
                    openGroup(data.getStringExtra("group"));
                }
                break;
            case 741:
                if (data != null) {
                    if (resultCode == 0) {
                        openWorkoutPlayer(data.getLongExtra("scannedId", 0));
                    } else if (resultCode == 1) {
                        openWorkoutDetail(data.getLongExtra("scannedId", 0));
                    }
                }
                break;
        }
    }

    private void openWorkoutDetail(long planId) {
        Bundle bundle = new Bundle();
        // If today's start of day is T milliseconds, activitycaldate is T + 12 × 3,600,000 = T +
        // 43,200,000.
        bundle.putLong("plan_id", planId);

        // Noon of the current day.
        bundle.putLong("activitycaldate", DateFormats.getStartOfDay(System.currentTimeMillis()) + DateUtils.HOUR_IN_MILLIS * 12);
        navigator.showFragment(WorkoutDetail.class, bundle, true, false);
    }

    private void openWorkoutPlayer(long activityDefId) {
        // A preview player for the scanned definition id replaces the activity's content and is
        // pushed onto the back stack.
        WorkoutPlayer workoutPlayer = WorkoutPlayer.newPreviewInstance(activityDefId);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, workoutPlayer).addToBackStack(workoutPlayer.getClass().getSimpleName()).commit();
    }

    private void openGroup(String groupName) {
        Bundle bundle = new Bundle();
        bundle.putString("group", groupName);
        // openGroup and openUserProfile pass false/true to showFragment, while the FAB items pass
        // true/false.
        navigator.showFragment(GroupFragment.class, bundle, false, true);
    }

    private void openUserProfile(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        navigator.showFragment(UserProfile.class, bundle, false, true);
    }

    private void requestCameraAndScan() {
        // On grant the scanner starts under request code 741. A denial does nothing and does not
        // ask again.
        permissionRequester.requestPermission(new PermissionRequester.PermissionRequesterCallback() {
            @Override
            public void onGranted() {
                startQrScanner();
            }

            @Override
            public void onDenied() {
                // Nothing to do when the permission is denied.
            }
        });
    }

    private void startQrScanner() {
        Intent intent = QrScannerActivity.createIntent(getActivity());
        startActivityForResult(intent, 741);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mBrandingLogo is passed as both the logo and brandingLogo arguments, so that one view is
        // filled twice.
        loadBranding(mBackDrop, mBrandingLogo, mBrandingLogo);

        MainActivity mainActivity = (MainActivity) getActivity();

        // The toolbar is handed back to the activity on every resume and made transparent, leaving
        // the collapsing layout's backdrop and scrim colors to show.
        mainActivity.getSupportActionBar().show();
        mainActivity.restoreToolbar();
        mainActivity.setupToolbar(mToolbar, true);
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        if (groupGridFragment != null) {
            groupGridFragment.setAppBar(mAppBarLayout);
        }

        mainActivity.setTitle(null);

        // After each sync, branding is reloaded and the FAB menu rebuilt so its preference-driven
        // buttons are checked again. Because setupFabMenu keeps the post button, it is removed
        // here when the communityEnabled value read in onCreateView is false.
        syncSubscription = syncManager.subscribeResults(new SyncListener() {
            @Override
            public void onSyncFinished() {
                loadBranding(mBackDrop, mBrandingLogo, mBrandingLogo);
                setupFabMenu(LayoutInflater.from(getContext()));
                if (!communityEnabled) {
                    fabMenu.removeMenuButton(postFab);
                }
                mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancelling here pairs with the subscription made in every onResume.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    /**
     * With a primary club the images come from the club's stored URLs; otherwise bundled drawables
     * are used.
     */
    public void loadBranding(ImageView backdrop, ImageView logo, ImageView brandingLogo) {
        if (Virtuagym.prefs.hasPrimaryClub()) {
            loadBrandingFromClub(backdrop, logo, brandingLogo);
        } else {
            setDefaultBranding(backdrop, logo, brandingLogo);
        }
    }

    private void loadBrandingFromClub(ImageView backdrop, ImageView logo, ImageView brandingLogo) {
        // Either URL can be null when the preference is missing. The backdrop then falls back to a
        // solid action bar color, used both as placeholder and on error.
        String logoUrl = Virtuagym.prefs.getStringOrNull("primary_club.logo");
        String logoBgUrl = Virtuagym.prefs.getStringOrNull("primary_club.logo_bg");
        int color = Virtuagym.getActionBarColor(backdrop.getContext());
        ColorDrawable colorDrawable = new ColorDrawable(color);

        imageLoader.load(logoBgUrl)
                .centerCrop()
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .into(backdrop);

        // The logo load has no placeholder or error drawable, so a failed load leaves the view
        // without a replacement image.
        imageLoader.load(logoUrl).centerCrop().into(brandingLogo);
        imageLoader.load(logoUrl).centerCrop().into(logo);
    }

    private static void setDefaultBranding(ImageView backdrop, ImageView logo, ImageView brandingLogo) {
        backdrop.setImageResource(R.drawable.img_branding_logo_bg);
        logo.setImageResource(R.drawable.img_branding_logo);
        brandingLogo.setImageResource(R.drawable.img_branding_logo);
    }

    private void setupPager() {
        // The child fragment manager makes the pages children of this fragment, and it is the
        // manager that getFragmentAt searches.
        pagerAdapter = new FrontPageAdapter(getChildFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int offsetPixelCount) {

            }

            @Override
            public void onPageSelected(int position) {
                // Invalidating the options menu makes onPrepareOptionsMenu run again for the new
                // page. Each page also logs its screen event, and the groups and stream pages hide
                // their tab tooltip once visited.
                getActivity().supportInvalidateOptionsMenu();

                if (position == 0) {
                    analyticsTracker.logEvent(new ScreenEvent(ScreenName.HOME));
                } else if (position == 2) {
                    groupGridFragment.setTooltipsEnabled(true);
                    tooltipManager.setTooltipVisible("homescreen_groups", false);
                    analyticsTracker.logEvent(new ScreenEvent(ScreenName.GROUP_OVERVIEW));
                } else if (position == 1) {
                    tooltipManager.setTooltipVisible("homescreen_stream", false);
                    analyticsTracker.logEvent(new ScreenEvent(ScreenName.STREAM));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With community off, the tabs are hidden and the post button removed; getCount is 1, so
        // only page 0 exists. When community is on there are three pages, so getTabAt(0..2) all
        // exist.
        if (!communityEnabled) {
            mSlidingTabLayoutInsideCollapsingLayout.setVisibility(View.GONE);
            fabMenu.removeMenuButton(postFab);
        } else {
            mSlidingTabLayoutInsideCollapsingLayout.setupWithViewPager(mPager);

            mSlidingTabLayoutInsideCollapsingLayout.getTabAt(0).setText(R.string.menu_app_landingpage);
            mSlidingTabLayoutInsideCollapsingLayout.getTabAt(1).setText(R.string.frontpage_tab_stream);
            mSlidingTabLayoutInsideCollapsingLayout.getTabAt(2).setText(R.string.search_tab_groups);
        }
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". getSwitcherTag
     * rebuilds that tag so pages can be found again after recreation.
     */
    public class FrontPageAdapter extends FragmentPagerAdapter {

        FragmentManager fragmentManager;

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        public FrontPageAdapter(FragmentManager manager) {
            super(manager);
            fragmentManager = manager;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are blank because setupPager writes the tab labels directly after
            // setupWithViewPager.
            return "";
        }

        public Fragment getFragmentAt(ViewPager viewPager, int pos) {
            String tag = getSwitcherTag(viewPager.getId(), pos);
            return fragmentManager.findFragmentByTag(tag);
        }

        @Override
        public int getItemPosition(Object object) {
            // If notifyDataSetChanged is called, POSITION_NONE makes the pager treat every page as
            // removed and fetch it again.
            return POSITION_NONE;
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
            // The fragments' state is intentionally not restored.
        }

        /**
         * Each page built here is stored in the holder's matching field and given the shared app
         * bar. The landing page's own branding is turned off because the holder's collapsing
         * header shows the branding. Any other position gets an untracked LandingPage.
         */
        public BaseFragment createFragment(int position) {
            switch (position) {
                case 0:
                    if (isCustomHomescreenEnabled() && Virtuagym.dbHelper.hasHomeScreenNavItems()) {
                        customNavigationFragment = new CustomNavigationFrontPage();
                        customNavigationFragment.setAppBar(mAppBarLayout);
                        return customNavigationFragment;
                    } else {
                        landingPage = new LandingPage();
                        landingPage.setBrandingEnabled(false);
                        return landingPage;
                    }
                case 1:
                    socialUpdatesFragment = new SocialUpdatesFragment();
                    socialUpdatesFragment.setAppBar(mAppBarLayout);
                    socialUpdatesFragment.setJoinListener(FrontPageFragmentsHolder.this);
                    socialUpdatesFragment.setCoordinatorLayout(mCoordinatorLayout);
                    return socialUpdatesFragment;
                case 2:
                    groupGridFragment = new GroupGridFragment();
                    groupGridFragment.setAppBar(mAppBarLayout);
                    return groupGridFragment;
            }
            return new LandingPage();
        }

        @Override
        public int getCount() {
            // With community off, only the first page is offered.
            return communityEnabled ? 3 : 1;
        }
    }

    private static String getSwitcherTag(int viewId, int position) {
        return "android:switcher:" + viewId + ":" + position;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu items are shown or hidden per page in onPrepareOptionsMenu.
        inflater.inflate(R.menu.menu_social_tabs, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Page 0 shows only QR scan, and only when QR codes are enabled. Page 1 shows search and
        // filter, and page 2 shows search. A menu without a search item is left alone, and any
        // exception leaves the items as they were.
        try {
            boolean qrScanAvailable = Virtuagym.prefs.getBooleanOrSetDefault("feature.enable_qrcodes", getResources().getBoolean(R.bool.feature_enable_qrcodes_default));
            int page = mPager.getCurrentItem();
            MenuItem search = menu.findItem(R.id.search);
            MenuItem filter = menu.findItem(R.id.filter);
            MenuItem scanQrCode = menu.findItem(R.id.menu_scan_qr_code);

            if (search != null) {
                if (page == 0) {
                    search.setVisible(false);
                    filter.setVisible(false);
                    scanQrCode.setVisible(qrScanAvailable);
                } else if (page == 1) {
                    search.setVisible(true);
                    filter.setVisible(true);
                    scanQrCode.setVisible(false);
                } else {
                    search.setVisible(true);
                    filter.setVisible(false);
                    scanQrCode.setVisible(false);
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            tooltipManager.setTooltipVisible("homescreen_menu", false);
        }

        // The groups page opens search on its groups tab, and every other page opens the members
        // tab. The result returns under request code 740.
        if (item.getItemId() == R.id.search) {
            int currentItem = mPager.getCurrentItem();
            String targetTab = currentItem == 2 ? "groups" : "members";

            Intent intent = SocialSearchActivity.createIntent(getActivity(), targetTab);
            startActivityForResult(intent, 740);
            return true;
        } else if (item.getItemId() == R.id.filter) {
            // Forward the click to the updates selection spinner.
            int currentItem = mPager.getCurrentItem();
            // Filter only acts on the stream page, by clicking that fragment's spinner, but the
            // item is consumed on every page.
            if (currentItem == 1) {
                socialUpdatesFragment.mUpdatesSelectionSpinner.performClick();
            }
            return true;
        } else if (item.getItemId() == R.id.menu_scan_qr_code) {
            requestCameraAndScan();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The FAB lives in the activity's container rather than in this view, so it has to be
        // removed here explicitly.
        fabContainer.removeAllViews();

        tooltipManager.refreshTooltips();
        ((MainActivity) getActivity()).restoreToolbar();
    }

    @Override
    public void onJoinRequested() {
        // Switches to the groups page (index 2), which only exists when community is enabled.
        mPager.setCurrentItem(2);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        // getResources needs the fragment to be attached, so an empty list is returned before
        // that.
        if (!this.isAdded()) {
            return new ArrayList<>(0);
        }

        ArrayList<Tooltip> tooltips = new ArrayList<>();

        // The tab anchors are taken from the TabLayout's first child, which holds one view per
        // tab: child 1 is the stream tab and child 2 the groups tab.
        tooltips.add(new Tooltip(
                "homescreen_fab_button",
                getResources().getString(R.string.tooltip_homescreen_fab),
                fabMenu.getMenuIconView(),
                TooltipLayout.TooltipPosition.TOP,
                true
        ));

        tooltips.add(new Tooltip(
                "homescreen_groups",
                getResources().getString(R.string.tooltip_homescreen_groups),
                ((ViewGroup) mSlidingTabLayoutInsideCollapsingLayout.getChildAt(0)).getChildAt(2),
                TooltipLayout.TooltipPosition.LEFT,
                true
        ));
        tooltips.add(new Tooltip(
                "homescreen_stream",
                getResources().getString(R.string.tooltip_homescreen_stream),
                ((ViewGroup) mSlidingTabLayoutInsideCollapsingLayout.getChildAt(0)).getChildAt(1),
                TooltipLayout.TooltipPosition.BOTTOM,
                true
        ));

        tooltips.add(new Tooltip(
                "homescreen_menu",
                getResources().getString(R.string.tooltip_homescreen_menu),
                mMenuTooltipAnker, TooltipLayout.TooltipPosition.RIGHT,
                true
        ));

        return tooltips;
    }
}
