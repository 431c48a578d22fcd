/*
 * Hosts the app's main drawer screen: it maps navigation menu entries to fragment classes, swaps
 * those fragments into the content container, and keeps the toolbar's burger or arrow icon in step
 * with the fragment back stack. Static maps filled by the constructor turn menu ids into tags
 * (simple class names) and tags into classes. selectMenuItem stores an id, and the drawer-close
 * callback turns that id into a switchContent call. onResume either sends a logged-out or broken
 * session to the access screen, or subscribes to sync and navigation bus events that onPause later
 * drops. Billing setup, device connection checks and activity results for Google Fit, billing and
 * Facebook also pass through here.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.facebook.CallbackManager;
import com.github.clans.fab.FloatingActionMenu;

import velrato.android.common.BaseApplication;
import velrato.android.common.ui.DrawerToggleAnimator;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.payment.iab.IabHelper;
import velrato.android.common.structure.data.payment.iab.IabResult;
import velrato.android.common.structure.domain.auth.facebook.AccessTokenProvider;
import velrato.android.common.structure.domain.auth.facebook.FacebookLogin;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.presentation.widget.rateapp.RateAppDialogFragment;
import velrato.android.common.structure.presentation.widget.rateapp.RateAppManager;
import velrato.android.common.ui.FragmentParameters;
import velrato.android.common.ui.NavigationListener;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.club.ui.myClub.ClubDetailMyClub;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.reminder.WorkoutReminder;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.AppEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.structure.tracking.name.AppName;
import velrato.android.virtuagym.structure.domain.deeplink.DeepLinkRouter;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneController;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit.GoogleFitConnectionPresenter;
import velrato.android.virtuagym.structure.presentation.screen.devsettings.DevSettingsActivity;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.NavigationMenuBus;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.NavigationMenuItem;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuView;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipView;
import velrato.android.virtuagym.ui.challenge.ChallengeGridFragment;
import velrato.android.virtuagym.ui.challenge.ChallengeUserProfile;
import velrato.android.virtuagym.ui.profile.UserProfile;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetail;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;

import javax.inject.Inject;

import mobidapt.android.common.util.DateFormats;
import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen that hosts the fragments behind the navigation drawer.
 */
public class MainActivity extends ToolbarActivity implements RateAppManager.RateAppManagerCallback, NavigationListener {

    /**
     * Log tag shared by every Log call here, and used by switchContent to check whether verbose
     * back stack dumps are enabled.
     */
    private static final String TAG = "MainActivity";
    /**
     * Maps a menu entry's resource id to its fragment tag, the fragment class's simple name; the
     * argument is only an initial capacity. Because the map is static, every instance of the
     * activity reads and overwrites the same entries.
     */
    private static final SparseArray<Object> menuIdToTag = new SparseArray<>( 15 );
    /**
     * Maps a fragment tag, the simple class name, to the class that createFragmentForTag
     * instantiates; also static and shared. Two classes with the same simple name would share one
     * key, and the one registered last wins.
     */
    private static final Map<String, Class<? extends Fragment>> tagToFragmentClass = new HashMap<>( 5 );

    /* Objects for proper ActionBar presentation & transitions */
    DrawerToggleAnimator actionBarController;
    /**
     * onBackPressed looks inside this holder for a floating action menu with id fab, so that an
     * open menu is closed before any navigation happens.
     */
    public FrameLayout fabHolder;

    /* This listener calls updateBackStackState whenever the back stack is changed  */
    private boolean isBackStackEmpty = true;
    /**
     * Registered on the support fragment manager in onCreate; each back stack change calls
     * updateBackStackState, which animates the toolbar indicator.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            MainActivity.this.updateBackStackState();
        }
    };

    /**
     * Refreshed each time the drawer opens, and its club list is hidden each time the drawer
     * closes, by the extra drawer listener added in onCreate.
     */
    private NavigationMenuView navigationMenuView;

    @Inject
    SyncStarter syncManager;

    @Inject
    AccountRepository accountRepository;

    @Inject
    FragmentNavigator fragmentNavigator;

    @Inject
    AccentColor accentColor;

    /**
     * Created in onCreate and used only by updateBackStackState to post the delayed indicator
     * animations onto the main thread.
     */
    Handler handler;

    @Inject
    EventLogger eventLogger;

    @Inject
    SyncEventBus syncEventBus;

    @Inject
    FacebookLogin facebookLogin;

    @Inject
    CallbackManager facebookCallbackManager;

    @Inject
    RateAppManager rateAppManager;

    @Inject
    GoogleFitConnection googleFitConnection;

    @Inject
    GoogleFitConnectionPresenter connectionPresenter;

    @Inject
    NeoHealthOneConnection neoHealthConnection;

    /* Variables for own behaviour */
    private long menuItemId;

    /* NavigationMenuView navigation drawer components*/
    private DrawerLayout drawerLayout;
    /**
     * Built in onCreate around the toolbar; it drives opening and closing, and its onDrawerClosed
     * callback acts on the stored menuItemId.
     */
    private ActionBarDrawerToggle drawerToggle;

    // buy subs component
    private IabHelper iabHelper;
    /**
     * Set to true only by a successful billing setup callback; until then getIabHelper returns
     * null even when the helper object exists.
     */
    private boolean iabReady = false;

    /**
     * Filled in onResume and emptied in onPause by unsubscribeAll, so each resume starts with
     * exactly one set of bus subscriptions.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Registration runs on every construction. Map puts overwrite existing keys, so repeated runs
     * leave one entry per key, but the become-pro entry follows whatever hasPrimaryClub returns at
     * the most recent construction.
     */
    public MainActivity() {
        registerMenuItems();
    }

    /**
     * Resolves a tag through tagToFragmentClass and builds the fragment reflectively with its
     * public no-argument constructor. Returns null for an unknown tag or on any failure, such as a
     * missing constructor, a constructor that throws, or a class that does not implement
     * FragmentParameters; switchContent turns that null into an IllegalArgumentException.
     */
    public static Fragment createFragmentForTag(String tag) {
        Fragment fragment;
        Class<? extends Fragment> fragmentClass = tagToFragmentClass.get(tag);

        if (fragmentClass == null) {
            fragment = null;
        } else {
            try {
                // The cast through FragmentParameters is checked at runtime, so a registered class
                // without that interface throws ClassCastException here, which the catch below
                // handles.
                fragment = (Fragment) (FragmentParameters) fragmentClass.getConstructor().newInstance();
            } catch (Exception e) {
                Log.e(TAG, "createFragmentForTag: ", e);
                fragment = null;
            }
        }

        return fragment;
    }

    /**
     * Handles a selected menu item: some items act at once, the others are shown when the drawer is closed.
     *
     * @param menuItemId the id of the selected menu item.
     */
    public void selectMenuItem(long menuItemId) {
        // The drawer starts closing first; the actual navigation for stored ids happens later, in
        // onDrawerClosed, which reads this.menuItemId.
        drawerLayout.closeDrawer(Gravity.LEFT);

        // Support and nutrition act immediately and set the pending id to -1, so the close
        // callback does nothing more for them.
        if (menuItemId == R.id.menu_support) {
            this.menuItemId = -1;

            BaseApplication.openWebsite(this);
        } else if (menuItemId == R.string.menu_app_nutrition) {
            this.menuItemId = -1;

            DeepLinkRouter.showNutritionPrompt(this, this);
        } else if (menuItemId == R.string.menu_my_profile && Virtuagym.prefs.isRegistered()) {
            this.menuItemId = -1;

            showFragment(UserProfile.class, null, true, false);
        } else {
            // Save this menu item's id. When the drawer is closed, we will show this fragment!
            this.menuItemId = menuItemId;
        }
        //This adds a label to the tracking event for these menu items.
        trackMenuItem(getResources().getString((int) menuItemId));
    }

    /**
     * Logs a side-menu item action event carrying the given label.
     */
    private void trackMenuItem(String label) {
        eventLogger.logEvent(new ActionEvent(ActionName.MENU_SIDE_ITEM, label));
    }

    /**
     * Menu entries receive a menu-to-tag entry and a tag-to-class entry, while the classes passed
     * to registerFragmentClass can only be reached by tag. A class registered twice, such as
     * UserProfile, just rewrites the same value, and both settings entries resolve to the tag
     * Settings.
     */
    protected void registerMenuItems() {
        registerMenuItem( R.string.menu_app_landingpage, FrontPageFragmentsHolder.class);
        registerMenuItem( R.string.menu_app_activity_calendar, ActivityCalendar.class);
        registerMenuItem( R.string.menu_app_progress, ProgressTrackerFragment.class);
        registerMenuItem( R.string.menu_app_workouts, WorkoutOverviewFragment.class);
        registerMenuItem( R.string.menu_app_challenges, ChallengeGridFragment.class);
        registerMenuItem( R.string.menu_app_my_devices, ConnectionOverviewFragment.class);
        registerMenuItem( R.string.menu_app_club_info, ClubDetailMyClub.class);
        registerMenuItem( R.string.menu_app_schedule, ClubSchedule.class);
        registerMenuItem( R.string.menu_account_settings, Settings.class);
        registerMenuItem( R.string.menu_settings, Settings.class);
        registerMenuItem( R.string.menu_my_profile, UserProfile.class);

        // Picks the become-pro screen by primary club: SignUpProWebView with a club,
        // BecomeProFragment without one. Both classes are registered by tag below either way.
        if (BaseApplication.prefs.hasPrimaryClub()) {
            registerMenuItem( R.string.menu_become_pro, SignUpProWebView.class);
        } else {
            registerMenuItem( R.string.menu_become_pro, BecomeProFragment.class);
        }

        registerFragmentClass( LandingPage.class);
        registerFragmentClass( ActivityBrowser.class);
        registerFragmentClass( ActivityList.class);
        registerFragmentClass( WorkoutPlayer.class);
        registerFragmentClass( WorkoutDetail.class);
        registerFragmentClass( EditWorkout.class);

        registerFragmentClass( UserProfile.class);
        registerFragmentClass( GroupFragment.class);
        registerFragmentClass( GroupGridFragment.class);

        registerFragmentClass( BecomeProPeriodFragment.class);
        registerFragmentClass( BecomeProFragment.class);
        registerFragmentClass( SignUpProWebView.class);
        registerFragmentClass( SocialUpdateDetailFragment.class);
        registerFragmentClass( CustomMenuWebViewFragment.class);
        registerFragmentClass( ClubFinder.class);
        registerFragmentClass( ClubDetailMyClub.class);
        registerFragmentClass( ChallengeUserProfile.class);
    }

    /**
     * popBackStack only queues a pop and does not run it yet, so the entry count does not drop
     * during the loop. The count is therefore read once, and that many pops are queued; for
     * example, 3 entries queue 3 pops.
     */
    private void clearBackStack(FragmentManager fragmentManager) {
        Log.d(TAG, "clearBackStack: " + fragmentManager.getBackStackEntryCount() + " entries");

        int stackcount = fragmentManager.getBackStackEntryCount();

        for (int i = 0; i < stackcount; i++) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Returns null for an unregistered id. The HashMap lookup with a null key then also gives
     * null, and switchContent logs a warning and returns without navigating.
     */
    private static Object getTagForMenuId(int menuItemId) {
        return menuIdToTag.get(menuItemId);
    }

    /**
     * The key is getSimpleName(), the same string switchContent uses as the fragment transaction
     * tag and back stack name, which is what lets the two be matched up.
     */
    private static void registerFragmentClass(Class<? extends Fragment> fragmentClass) {
        tagToFragmentClass.put(fragmentClass.getSimpleName(), fragmentClass);
    }

    /**
     * A menu entry stores only the tag string, and the class is registered under that same tag, so
     * the drawer-close lookup runs menu id → tag → class.
     */
    private static void registerMenuItem(int resourceId, Class<? extends Fragment> fragmentClass) {
        menuIdToTag.put(resourceId, fragmentClass.getSimpleName());
        registerFragmentClass(fragmentClass);
    }

    /**
     * The order matters: the layout is inflated before any findViewById call, injection happens
     * before injected fields are used, and the toolbar is found before the drawer toggle is built
     * around it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainscreen);

        // Builds the activity-scoped component from the app component and fills every @Inject
        // field of this activity.
        ActivityComponentImpl.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .injectMainActivity(this);

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        fabHolder = (FrameLayout) findViewById(R.id.fab_holder);
        navigationMenuView = (NavigationMenuView) findViewById(R.id.menu);

        // Set up the drawer & toggle to open and close it
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // onDrawerClosed is where a pending menu id becomes navigation; onDrawerOpened shows the
        // menu tooltip. Both refresh the options menu.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.dialog_button_ok, R.string.dialog_button_ok) {
            @Override
            public void onDrawerClosed(View drawerView) {
                supportInvalidateOptionsMenu();

                // -1 means nothing is pending. The id is reset to -1 below after each handled
                // selection, so a later close without a new selection does nothing.
                if (menuItemId != -1) {
                    // Home uses showHomeFragment, which clears the back stack and does not add
                    // itself to it.
                    if (menuItemId == R.string.menu_app_landingpage) {
                        showHomeFragment();

                    } else if (menuItemId == R.string.menu_app_activity_calendar) {

                        // The calendar entry shows WorkoutOverviewFragment, with the start of
                        // today's day as a millisecond timestamp under the key activitycaldate,
                        // and clears the back stack.
                        Bundle args = new Bundle();
                        args.putLong("activitycaldate", DateFormats.getStartOfDay(System.currentTimeMillis()));
                        showFragment(WorkoutOverviewFragment.class, args, false, true);
                    } else if (menuItemId == R.string.menu_app_schedule) {

                        // Schedule and devices skip switchContent: a new instance replaces the
                        // content with no tag, no back stack entry and no stack clearing, so a
                        // later findFragmentByTag cannot reuse them.
                        ClubSchedule clubSchedule = new ClubSchedule();

                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content, clubSchedule)
                                .commit();

                    } else if (menuItemId == R.string.menu_app_my_devices) {
                        ConnectionOverviewFragment connectionOverviewFragment = new ConnectionOverviewFragment();

                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content, connectionOverviewFragment)
                                .commit();

                    } else if (menuItemId == R.id.menu_developer_settings) {
                        // Show developer settings activity as a new screen
                        startActivity(DevSettingsActivity.createIntent(getBaseContext()));
                    } else {
                        // Any other id goes through the static maps. An unregistered id ends up as
                        // a null class, which switchContent ignores.
                        Object tag = MainActivity.getTagForMenuId((int) menuItemId);
                        Class<? extends Fragment> fragmentClass = MainActivity.tagToFragmentClass.get(tag);
                        // No parent, not added to the back stack, and the stack is cleared, so
                        // each drawer destination starts a fresh stack.
                        showFragmentWithParent(fragmentClass, null, null, false, true);
                    }

                    // reset selected item
                    menuItemId = -1;
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                showHomescreenTooltip();
                supportInvalidateOptionsMenu();
            }
        };

        // The toggle listener and the simple listener below both receive drawer events: one
        // handles indicator and navigation, the other refreshes or collapses the navigation menu
        // view.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerOpened(View drawerView) {
                navigationMenuView.refresh();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                navigationMenuView.hideClubList();
            }
        });

        // Aligns the toggle's burger or arrow with the drawer's current open state; onPostCreate
        // repeats this after the state has been restored.
        drawerToggle.syncState();

        // Set the toolbar as the current ActionBar
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Applies the shared action bar styling; the sync-finished and clicked-item callbacks
        // apply it again later.
        Virtuagym.applyActionBarStyle(actionBar, this);

        // Status bar padding is only adjusted for registered users at creation time.
        if (Virtuagym.prefs.isRegistered()) {
            refreshStatusBarPadding();
        }

        // Set the logo to display when the drawer is open
        actionBar.setLogo(R.drawable.transparant);
        actionBar.setDisplayShowHomeEnabled(true);
        // Showing home-as-up lets the toggle and DrawerToggleAnimator switch between burger and
        // arrow on the same home button.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The home button is enabled (indicating that it is pressable) and we can swap it for the up-arrow
        actionBar.setHomeButtonEnabled(true);

        // Animates the toggle icon; updateBackStackState calls it with a short delay after each
        // back stack change.
        actionBarController = new DrawerToggleAnimator(actionBar, drawerToggle);

        // From here on, every back stack change, including the ones queued by clearBackStack,
        // triggers updateBackStackState.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        handler = new Handler();

        // does this app get its main Intent via deeplinks?
        Intent intent = this.getIntent();
        // Only the action is used below, to detect a VIEW intent carrying a deep link.
        String action = intent.getAction();
        intent.getType();

        // A registered user opening a VIEW intent with data is routed by DeepLinkRouter, and no
        // home fragment is shown here. Otherwise home is shown only on a fresh start, because
        // after recreation the fragment manager restores the previous content.
        if (Virtuagym.prefs.isRegistered() && Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();

            if (data != null) {
                DeepLinkRouter.handleDeepLink(data, this, false);
            }
        } else {
            if (savedInstanceState == null) {
                showHomeFragment();
            }
        }

        // In-app billing is set up only for registered users who have no primary club and are not
        // pro users.
        if (Virtuagym.prefs.isRegistered() && !Virtuagym.prefs.hasPrimaryClub() && !Virtuagym.prefs.isProUser()) {
            setupIab();
        }

        trackFirstLaunch();
    }

    /**
     * Reads app.first_launch with a default of 0. This method only reads the key, so the install
     * event is logged on every creation for as long as the stored value stays 0.
     */
    private void trackFirstLaunch() {
        final long firstLaunch = BaseApplication.prefs.getLong("app.first_launch", 0L);

        if (firstLaunch == 0L) {
            // Track that the user installed the app for the first time.
            eventLogger.logEvent(new AppEvent(AppName.INSTALL));
        }
    }

    /**
     * Anchors the tooltip with id homescreen_menu to the toolbar on its right side; touches do not
     * dismiss it, and show is called with a null argument.
     */
    private void showHomescreenTooltip() {
        Tooltip tooltip = new Tooltip("homescreen_menu", getResources().getString(R.string.tooltip_homescreen_menu), toolbar, TooltipView.TooltipPosition.RIGHT, false);
        tooltip.setDismissOnTouch(false);
        tooltip.show(null);
    }

    /**
     * Runs after every finished sync, from the onResume subscription, to reconnect any enabled
     * device integrations.
     */
    private void checkConnections() {
        checkGoogleFit();
        checkNeoHealth();
    }

    /**
     * Creates the Google Fit API client only when that connection is enabled.
     */
    private void checkGoogleFit() {
        if (googleFitConnection.isConnectionEnabled()) {
            connectionPresenter.createApiClient();
        }
    }

    /**
     * Connects only when the device connection is available, configured and Bluetooth is on, then
     * asks for the history since the last stored sync.
     */
    private void checkNeoHealth() {
        if (neoHealthConnection.isAvailable() &&
                neoHealthConnection.isConfigured() &&
                new BluetoothHelper(this).isBluetoothEnabled()
                ) {
            NeoHealthOneController neoHealthOneController = new NeoHealthOneController(getApplicationContext());
            neoHealthOneController.connect();
            neoHealthOneController.syncHistory(neoHealthConnection.getLastSync());
        }
    }

    /**
     * Used by showHomeFragment and by onBackPressed's "already home" check; since the method is
     * public and not final, a subclass can change both at once.
     */
    public Class<? extends Fragment> getHomeFragmentClass() {
        return FrontPageFragmentsHolder.class;
    }

    /**
     * On the first start, sends a touch down and, later, a touch up to the drawer as a peek hint.
     */
    public void showPeekHint() {
        // The flag is written before anything is posted, so the hint runs at most once. A touch
        // down at x 0, y 100, near the left edge, is sent after 2 seconds and the matching touch
        // up after 5 seconds, so the drawer peeks in between.
        if (!BaseApplication.prefs.getBooleanOrSetDefault("peeked", false)) {
            // This is the first startup. Show the drawer as a peek hint.
            BaseApplication.prefs.setBoolean("peeked", true);

            Handler handler = new Handler();
            handler.removeCallbacks(null);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MotionEvent motionEvent = MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis() + 100,
                            MotionEvent.ACTION_DOWN, 0, 100,
                            0);

                    // The event is recycled right after dispatch to return it to MotionEvent's
                    // pool; it must not be used afterwards.
                    drawerLayout.dispatchTouchEvent(motionEvent);
                    motionEvent.recycle();
                }
            }, 2000);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MotionEvent motionEvent = MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis() + 100,
                            MotionEvent.ACTION_UP, 0, 100,
                            0);

                    drawerLayout.dispatchTouchEvent(motionEvent);
                    motionEvent.recycle();
                }
            }, 5000);
        }
    }

    /**
     * Restores the burger indicator, resets the home-as-up icon with resource 0, and unlocks the
     * drawer so swipes and the toggle work again.
     */
    public void enableDrawerIndicator() {
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.setHomeAsUpIndicator(0);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Calling syncState here makes the indicator match the drawer state restored during
     * onRestoreInstanceState.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    /**
     * Forwards the configuration change so the toggle can update its indicator.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * The checks run in order: a logged-out user goes to the access screen with no message;
     * Facebook auth without a token and a set account-error flag each clear the session first and
     * show a message; only a healthy session subscribes to events and starts sync.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // getBooleanOrSetDefault reads the flag under the key acount_error, as spelled, defaulting
        // to false when it is absent.
        boolean accountCleared = BaseApplication.prefs.getBooleanOrSetDefault("acount_error", false);
        boolean loggedOut = !Virtuagym.prefs.isRegistered();

        if (loggedOut) {
            startAccessWithoutMessage();
        } else if (BaseApplication.isFacebookAuth() && AccessTokenProvider.getToken() == null) {
            showAccessMessage(getString(R.string.logged_out_facebook_error_message));
        } else if (accountCleared) {
            showAccessMessage(getString(R.string.logged_out_account_error_message));
        } else {
            trackResume();

            // The rate-app manager decides whether to prompt; the prompt comes back through
            // show(RateAppDialogFragment).
            rateAppManager.promptIfNeeded(this);

            // The workout reminder is scheduled when the stored setting is enabled, with the
            // default taken from the setting_reminder_enabled bool resource.
            if (Virtuagym.prefs.getBoolean("usersettings.reminder.workout.enabled", getResources().getBoolean(R.bool.setting_reminder_enabled))) {
                WorkoutReminder.scheduleWorkoutReminder(getBaseContext());
            }

            if (!Virtuagym.prefs.hasPref("usersettings.promo_nutrition_shown")) {
            }

            // This and the following subscriptions are collected so that onPause can drop all of
            // them; without that, each resume would add duplicate handlers.
            subscriptions.add(syncEventBus.subscribeResults(new SyncListener() {
                @Override
                public void onSyncFinished() {
                    // Restyling runs only when toolbarAttached is false; connection checks run
                    // after every finished sync.
                    if (!MainActivity.this.toolbarAttached) {
                        MainActivity.this.refreshStatusBarPadding();
                        Virtuagym.applyActionBarStyle(getSupportActionBar(), MainActivity.this);
                    }

                    checkConnections();
                }
            }));

            // Menu taps from the navigation view enter the same selectMenuItem path as drawer
            // selections.
            subscriptions.add(NavigationMenuBus.getInstance().subscribeSelectedItem(new Action1<NavigationMenuItem>() {
                @Override
                public void call(NavigationMenuItem menuItem) {
                    selectMenuItem(menuItem.getId());
                }
            }));

            // A reset event selects a fixed id through the same selectMenuItem path.
            subscriptions.add(NavigationMenuBus.getInstance().subscribeReset(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    selectMenuItem(2131296571L);
                }
            }));

            subscriptions.add(NavigationMenuBus.getInstance().subscribeProfileSelected(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    selectMenuItem(R.string.menu_my_profile);
                }
            }));

            subscriptions.add(NavigationMenuBus.getInstance().subscribeSettingsSelected(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    selectMenuItem(R.string.menu_settings);
                }
            }));

            // Unlike menu selections, this shows home immediately instead of waiting for the
            // drawer to close, after restyling the toolbar and closing the drawer.
            subscriptions.add(NavigationMenuBus.getInstance().subscribeClickedItem(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // Go to the home fragment.
                    MainActivity.this.refreshStatusBarPadding();
                    Virtuagym.applyActionBarStyle(getSupportActionBar(), MainActivity.this);

                    drawerLayout.closeDrawer(Gravity.LEFT);
                    showHomeFragment();
                }
            }));

            // Paired with syncToBackground in onPause.
            syncManager.syncFromBackground();
        }
    }

    /**
     * Adds the subscription type and user id to the resume event, plus clubName for users with a
     * primary club; that value can be null because it is read with getStringOrNull.
     */
    private void trackResume() {
        AppEvent event = new AppEvent(AppName.RESUME);
        event.putSubscriptionType();
        event.putUserId();
        if (Virtuagym.prefs.hasPrimaryClub()) {
            event.putParam("clubName", BaseApplication.prefs.getStringOrNull("primary_club.name"));
        }

        eventLogger.logEvent(event);
    }

    /**
     * The access screen opens only after clearSession emits, so the session is cleared before the
     * message is shown.
     */
    private void showAccessMessage(final String message) {
        accountRepository.clearSession()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object account) {
                        startAccessActivity(message);
                    }
                });
    }

    private void startAccessWithoutMessage() {
        startAccessActivity("");
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the task, so back cannot return to this screen,
     * and finish ends this instance right away.
     */
    private void startAccessActivity(String message) {
        Intent intent = AccessActivity.createIntentWithMessage(this, message);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Hands sync to the background and drops every bus subscription; onResume creates them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        syncManager.syncToBackground();
        unsubscribeAll();
    }

    /**
     * Disposes the billing helper and nulls it, so getIabHelper returns null from then on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }

    /**
     * Unsubscribes every subscription that is still active, then empties the list so the next
     * resume starts fresh.
     */
    private void unsubscribeAll() {
        for (int i = 0; i < subscriptions.size(); i++) {
            Subscription subscription = subscriptions.get(i);
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    /**
     * When the drawer is unlocked the toggle gets the first chance and consumes home taps while
     * the burger is showing. Otherwise home hides the keyboard and pops one entry at once; with
     * nothing to pop it logs the open-menu event and falls through to super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = false;
        if (drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
            if (drawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }

        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            final FragmentManager fragmentManager = getSupportFragmentManager();

            if (fragmentManager.popBackStackImmediate()) {
                return true;
            } else {
                trackOpenMenu();
            }
        }

        handled = super.onOptionsItemSelected(item);

        return handled;
    }

    private void trackOpenMenu() {
        eventLogger.logEvent(new ActionEvent(ActionName.MENU_SIDE_BUTTON, "Open menu"));
    }

    /**
     * Back resolves in this order: close an open drawer, close an open floating action menu, show
     * home when the stack is empty and home is not showing, or else let super pop the stack or
     * leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();

            int backstackEntryCount = fragmentManager.getBackStackEntryCount();

            Log.d(TAG, "onBackPressed: backstackEntryCount=" + backstackEntryCount);

            // Dumps the back stack at verbose level.
            logBackStack(fragmentManager);

            Fragment currentFragment = fragmentManager.findFragmentById(R.id.content);

            FloatingActionMenu fabMenu = (FloatingActionMenu) fabHolder.findViewById(R.id.fab);

            if (fabMenu != null && fabMenu.isOpened()) {
                fabMenu.close(true);
            } else if (backstackEntryCount == 0
                    && (currentFragment == null || !currentFragment.getClass().isAssignableFrom(getHomeFragmentClass()))) {
                showHomeFragment();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Clearing the stack and not adding home to it means back on the home screen falls through to
     * super in onBackPressed.
     */
    public void showHomeFragment() {
        Class<? extends Fragment> homeFragmentClass = getHomeFragmentClass();

        // Don't add the home fragment to the backstack, so the back button can leave the app.
        showFragment(homeFragmentClass, null, false, true);
    }

    /**
     * Hides the soft keyboard for the focused view; it does nothing when no view has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Called as the NavigationListener: with an empty stack it shows home, otherwise it pops one
     * entry synchronously and logs the stack before and after.
     */
    @Override
    public void navigateBack() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        int entryCount = fragmentManager.getBackStackEntryCount();

        Log.d(TAG, "popBackStack: " + entryCount + " entries");

        if (entryCount == 0) {
            showHomeFragment();
        } else {
            logBackStack(fragmentManager);

            // popBackStackImmediate avoids the delayed transaction of popBackStack
            fragmentManager.popBackStackImmediate();

            logBackStack(fragmentManager);
        }
    }

    /**
     * Always animated; a null parent means no parent class is set on the fragment.
     */
    @Override
    public void showFragment(Class<? extends Fragment> fragmentClass, Bundle arguments, boolean addToBackstack, boolean clearBackStack) {
        switchContent(fragmentClass, null, arguments, addToBackstack, clearBackStack, true);
    }

    /**
     * Like showFragment, but passes a parent class that switchContent hands to the new fragment.
     */
    @Override
    public void showFragmentWithParent(Class<? extends Fragment> fragmentClass, Class<? extends Fragment> parentFragmentClass, Bundle arguments, boolean addToBackstack, boolean clearBackStack) {
        switchContent(fragmentClass, parentFragmentClass, arguments, addToBackstack, clearBackStack, true);
    }

    /**
     * A null class only logs a warning. Otherwise the fragment tagged with the class's simple name
     * is reused unless the stack is being cleared, its parameters are always replaced, and a
     * transaction runs only when it differs from the current content. An unregistered class throws
     * IllegalArgumentException.
     */
    public void switchContent(Class<? extends Fragment> fragmentClass, Class<? extends Fragment> parentFragmentClass, Bundle args, boolean addToBackstack, boolean clearBackStack, boolean animate) {
        if (fragmentClass == null) {
            Log.w(TAG, "switchContent: switchContent called with <null> fragmentClass!");
            return;
        }

        String tag = fragmentClass.getSimpleName();

        Log.d(TAG, "switchContent: tag=" + tag + ", addToBackStack:" + addToBackstack + ", clearBackStack:" + clearBackStack);

        FragmentManager fm = getSupportFragmentManager();

        if (clearBackStack) {
            clearBackStack(fm);
        }

        // Lookup by tag only finds fragments that were added with their simple-name tag, as
        // switchContent does; the schedule and devices screens added without a tag are never found
        // here.
        Fragment newFragment = fm.findFragmentByTag(tag);

        if (newFragment == null || clearBackStack) {
            Log.d(TAG, "switchContent: create new Fragment '" + tag + "'");
            newFragment = createFragmentForTag(tag);
        } else {
            Log.d(TAG, "switchContent: reuse existing Fragment '" + tag + "'");
        }

        if (newFragment == null) {
            throw new IllegalArgumentException("Unknown fragment '" + tag + "'");
        }

        // Every registered fragment must implement FragmentParameters; a reused fragment also gets
        // the new arguments here, even when no transaction follows.
        FragmentParameters fragmentParameters = (FragmentParameters) newFragment;

        fragmentParameters.setParameters(args);

        Fragment currentFragment = fm.findFragmentById(R.id.content);

        Log.v(TAG, "switchContent: currentFragment=" + currentFragment + ", newFragment=" + newFragment);

        // If the requested fragment is already in the content container, only its parameters
        // change; no transaction, animation or back stack entry happens.
        if (currentFragment != newFragment) {
            if (parentFragmentClass != null) {
                // Tell the fragment to which parent it could go back!
                fragmentParameters.setFragmentClass(parentFragmentClass);
            }

            FragmentTransaction transaction = fm.beginTransaction();

            if (currentFragment != null) {
                transaction.remove(currentFragment);
            }

            // The tag set here is what findFragmentByTag matches on later calls, and it also
            // serves as the back stack entry name.
            transaction.replace(R.id.content, newFragment, tag);

            if (animate) {
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }

            if (addToBackstack) {
                // Add the fragment to the work stack.
                transaction.addToBackStack(tag);
            }

            // commit throws IllegalStateException when called after the state has been saved; it
            // is logged and swallowed, so the switch simply does not happen.
            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Log.e(TAG, "switchContent: commit failed for '" + tag + "'", e);
            }

            // The back stack dump runs only when verbose logging is enabled for TAG.
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                logBackStack(fm);
            }
        }
    }

    /**
     * Logs the id and name of each back stack entry; names are the fragment tags given by
     * addToBackStack.
     */
    private void logBackStack(final FragmentManager fm) {
        Log.v(TAG, "switchContent: backstack:" + fm.getBackStackEntryCount() + " entries.");

        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(i);
            Log.v(TAG, "switchContent: " + i + ": " + backStackEntry.getId() + " - " + backStackEntry.getName());
        }
    }

    /**
     * An empty stack animates the toolbar to the burger and a non-empty one to the arrow, each
     * posted with a 100 ms delay through the handler.
     */
    private void updateBackStackState() {
        // On Backstack changes: Update the reference to the backstack!
        isBackStackEmpty = getSupportFragmentManager().getBackStackEntryCount() == 0;

        if (isBackStackEmpty) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    actionBarController.animateToBurger();
                }
            }, 100);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    actionBarController.animateToArrow();
                }
            }, 100);
        }
    }

    /**
     * Creates the billing helper with the key string below and starts its asynchronous setup; only
     * a successful result marks billing ready, and failures are just logged.
     */
    private void setupIab() {
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        iabHelper = new IabHelper(this, base64EncodedPublicKey);

        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    Log.d(TAG, "Problem setting up In-app Billing: " + result);
                } else {
                    iabReady = true;
                }
            }
        });
    }

    /**
     * Returns null until setup has succeeded, and also after onDestroy has nulled the helper.
     */
    public IabHelper getIabHelper() {
        if (iabReady)
            return iabHelper;
        else
            return null;
    }

    /**
     * Results go first to the Google Fit presenter, which finishes its resolution when it claims
     * the code; next to the billing helper when one exists; and last to the Facebook callback
     * manager when billing does not handle them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        super.onActivityResult(requestCode, resultCode, data);

        if (connectionPresenter.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);

            connectionPresenter.onResolutionFinished(requestCode, resultCode);
        } else if (iabHelper != null) {
            if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
                // iabHelper didn't handle the result, so pass it on to the Facebook callback manager.
                super.onActivityResult(requestCode, resultCode, data);

                facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    /**
     * Shows the rate-app dialog with an empty tag; an IllegalStateException, such as when the
     * state is already saved, is logged through AppLogger instead of crashing.
     */
    @Override
    public void show(RateAppDialogFragment dialog) {
        try {
            dialog.show(getSupportFragmentManager(), "");
        } catch (IllegalStateException e) {
            AppLogger.logException(e);
        }
    }
}
