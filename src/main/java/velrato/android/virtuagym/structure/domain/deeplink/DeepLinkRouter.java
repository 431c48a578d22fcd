/*
 * Turns a deep-link URI into app navigation by matching its path against a fixed chain of /fitness
 * prefixes. Most routes pick a screen class and extras and hand them to the hosting activity, cast
 * to NavigationListener, at the end. Some routes instead commit a fragment transaction, start an
 * activity or open a dialog, and most of those return early. isDeepLink only answers whether a
 * path begins with one of the prefixes in supportedPaths, while handleDeepLink does the routing.
 * The nutrition helpers show a dialog or launch an app or its store page, and record in
 * preferences that the prompt was shown.
 */
package velrato.android.virtuagym.structure.domain.deeplink;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.ui.NavigationListener;
import velrato.android.common.ui.dialog.DialogFactory;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.club.ui.myClub.ClubDetailMyClub;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.ui.ActivityCalendar;
import velrato.android.virtuagym.ui.ActivityList;
import velrato.android.virtuagym.ui.BecomeProFragment;
import velrato.android.virtuagym.ui.CustomMenuWebViewFragment;
import velrato.android.virtuagym.ui.ExternalIntents;
import velrato.android.virtuagym.ui.FrontPageFragmentsHolder;
import velrato.android.virtuagym.ui.GroupFragment;
import velrato.android.virtuagym.ui.SignUpProWebView;
import velrato.android.virtuagym.ui.challenge.ChallengeDetailActivity;
import velrato.android.virtuagym.ui.challenge.ChallengeGridFragment;
import velrato.android.virtuagym.ui.message.CreatePostActivity;
import velrato.android.virtuagym.ui.profile.UserProfile;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import mobidapt.android.common.util.AppUtils;
import mobidapt.android.common.util.DateFormats;

public class DeepLinkRouter {

    /**
     * Prefixes that isDeepLink accepts. They are matched with startsWith, so deeper paths such as
     * a workout with an id also qualify. Adding a branch to handleDeepLink does not make
     * isDeepLink accept that path; that takes an entry here too.
     */
    private static ArrayList<String> supportedPaths = new ArrayList<String>() {{
        add("/fitness/progresstracker");
        add("/fitness/group");
        add("/fitness/user");
        add("/fitness/becomepro");
        add("/fitness/activity/date");
        add("/fitness/activity/today");
        add("/fitness/activity/search");
        add("/fitness/workout");
        add("/fitness/workouts");
        add("/fitness/writepost");
        add("/fitness/club");
        add("/fitness/club/finder");
        add("/fitness/club/schedule");
        add("/fitness/club/openinghours");
        add("/fitness/club/portalgroup");
        add("/fitness/app/food");
        add("/fitness/calendar");
        add("/fitness/myservices");
        add("/fitness/challenge");
        add("/fitness/mydevices");
        add("/fitness/qrscanner");
        add("/fitness/app/appaudio");
    }};

    /**
     * Same routing with no caller extras; a fresh Bundle is created below.
     */
    public static void handleDeepLink(Uri data, AppCompatActivity activity, boolean addToBackstack) {
        handleDeepLink(data, activity, addToBackstack, null);
    }

    /**
     * addToBackstack reaches only the final NavigationListener call; routes that commit their own
     * transaction always add a back-stack entry. The activity must implement NavigationListener
     * for any route that reaches that call or the food route, since both cast it.
     */
    public static void handleDeepLink(Uri data, AppCompatActivity activity, boolean addToBackstack, Bundle bundle) {
        AppLogger.logDebug("handleDeepLink: " + data);

        String path = data.getPath();
        Class showFragment = null;

        // Branches write their extras into this bundle, so a caller's bundle is modified and its
        // own extras travel with them to the screen.
        if (bundle == null) {
            bundle = new Bundle();
        }

        // A null path, or one outside /fitness, leaves showFragment null, so nothing happens.
        if (path != null && path.startsWith("/fitness")) {
            // The last segment is stored as is: /fitness/progresstracker/weight stores weight, and
            // with no extra segment the stored value is progresstracker itself.
            if (path.startsWith("/fitness/progresstracker")) {
                String selectedMetricOne = data.getLastPathSegment();
                BaseApplication.prefs.setString("usersettings.selected_metric_1", selectedMetricOne);
                showFragment = ProgressTrackerFragment.class;

            } else if (path.startsWith("/fitness/workout")) {
                // This prefix also matches /fitness/workouts. /fitness/workout/42 puts plan_id 42
                // and opens WorkoutDetail, while /fitness/workouts has the non-numeric last
                // segment workouts and falls to the overview.
                String planId = data.getLastPathSegment();
                try {
                    long longPlanId = Long.parseLong(planId);

                    bundle.putLong("plan_id", longPlanId);
                    showFragment = WorkoutDetail.class;
                } catch (NumberFormatException nfe) {
                    showFragment = WorkoutOverviewFragment.class;
                }
            } else if (path.startsWith("/fitness/writepost")) {
                // Starts the post screen directly and returns, so the final navigation call is
                // skipped.
                activity.startActivity(CreatePostActivity.createIntent(activity));
                return;
            } else if (path.startsWith("/fitness/group")) {
                // Only a numeric last segment opens GroupFragment; otherwise showFragment stays
                // null and nothing is shown.
                String groupId = data.getLastPathSegment();
                try {
                    int intGroupId = Integer.parseInt(groupId);
                    bundle.putInt("group_id", intGroupId);
                    showFragment = GroupFragment.class;
                } catch (NumberFormatException nfe) {
                }
            } else if (path.startsWith("/fitness/challenge")) {
                // A numeric id opens ChallengeDetailActivity and leaves showFragment null, so no
                // fragment follows. Anything else, such as the bare /fitness/challenge, shows the
                // challenge grid.
                String challengeId = data.getLastPathSegment();
                try {
                    int intChallengeId = Integer.parseInt(challengeId);
                    activity.startActivity(ChallengeDetailActivity.newIntent(activity, intChallengeId));
                } catch (NumberFormatException nfe) {
                    showFragment = ChallengeGridFragment.class;
                }
            } else if (path.startsWith("/fitness/user")) {
                // The profile opens even for a non-numeric segment, just without user_id in the
                // bundle.
                String userId = data.getLastPathSegment();

                showFragment = UserProfile.class;
                try {
                    int intUserId = Integer.parseInt(userId);
                    bundle.putInt("user_id", intUserId);
                } catch (NumberFormatException nfe) {
                }
            } else if (path.startsWith("/fitness/becomepro")) {
                // Users with a primary club get the web sign-up page, others the in-app become-pro
                // screen.
                if (Virtuagym.prefs.hasPrimaryClub()) {
                    showFragment = SignUpProWebView.class;
                } else {
                    showFragment = BecomeProFragment.class;
                }

            } else if (path.startsWith("/fitness/activity/today")) {
                // today and search both pin the calendar date to the start of the current day;
                // search also sets the flag that switches ActivityList to its activity browser.
                bundle.putLong("activitycaldate", DateFormats.startOfDay(System.currentTimeMillis()));
                showFragment = ActivityList.class;

            } else if (path.startsWith("/fitness/activity/search")) {
                bundle.putLong("activitycaldate", DateFormats.startOfDay(System.currentTimeMillis()));
                bundle.putBoolean("extra_switch_to_activity_browser", true);
                showFragment = ActivityList.class;

            } else if (path.startsWith("/fitness/activity/date")) {
                // A segment in yyyy-MM-dd form parses to midnight of that day in the default time
                // zone. On a parse failure, date keeps its initial value, the current instant, not
                // the start of day that the today route uses.
                String dateString = data.getLastPathSegment();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();

                try {
                    date = sdf.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                bundle.putLong("activitycaldate", date.getTime());
                showFragment = ActivityList.class;
            } else if (path.startsWith("/fitness/club/finder")) {
                // The finder is shown only when the club-picker preference is on; that preference
                // takes the resource value on first read. Otherwise control falls through with
                // showFragment null and nothing happens.
                if (BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_club_picker", activity.getResources().getBoolean(R.bool.feature_enable_club_finder_default))) {
                    ClubFinder clubFinder;
                    // Any path containing service treats the last segment as a comma list. For
                    // example, yoga , spin becomes [yoga, spin], because the regex also removes
                    // spaces around each comma.
                    if (path.contains("service")) {
                        String servicesStringArray = data.getLastPathSegment();
                        ArrayList<String> servicesArrayList = new ArrayList<>(Arrays.asList(servicesStringArray.split("\\s*,\\s*")));
                        clubFinder = ClubFinder.newInstance(servicesArrayList);
                    } else {
                        clubFinder = ClubFinder.newInstance();
                    }

                    // Committed here regardless of addToBackstack, always with a back-stack entry
                    // named ClubFinder, and the method returns.
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(clubFinder.getClass().getSimpleName())
                            .replace(R.id.content, clubFinder)
                            .commit();
                    return;
                }
            } else if (path.startsWith("/fitness/club/openinghours")) {
                bundle.putBoolean("extra_show_opening_hours_expanded", true);
                showFragment = ClubDetailMyClub.class;
            } else if (path.startsWith("/fitness/club/portalgroup")) {
                // The primary club's portal group from the database wins. A value of 0 means none
                // is stored there, so the preference copy is used, which itself defaults to 0.
                int portalGroupId = Virtuagym.dbHelper.getClub(Virtuagym.prefs.getPrimaryClubId()).portalGroupId;

                if (portalGroupId == 0) {
                    portalGroupId = Virtuagym.prefs.getInt("primary_club.portal_group_id", 0);
                }

                bundle.putInt("group_id", portalGroupId);
                showFragment = GroupFragment.class;

            } else if (path.startsWith("/fitness/club/schedule") && !path.startsWith("/fitness/club/schedule_event")) {
                String myClubHostname = Virtuagym.dbHelper.getClub(Virtuagym.prefs.getPrimaryClubId()).hostname;

                // This branch takes /fitness/club/schedule and its sub-paths but not
                // schedule_event links, which the general club branch below handles.
                ClubSchedule clubSchedule = new ClubSchedule();

                // /fitness/club/schedule sets no event type, while /fitness/club/schedule/yoga
                // sets it to yoga.
                String subPath = data.getLastPathSegment();
                if (!"schedule".equals(subPath)) {
                    clubSchedule.setEventType(subPath);
                }

                // Committed directly with a back-stack entry and an early return, ignoring
                // addToBackstack.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack(clubSchedule.getClass().getSimpleName())
                        .replace(R.id.content, clubSchedule)
                        .commit();
                return;
            } else if (path.startsWith("/fitness/club")) {
                // Reached by every other /fitness/club path. Only the bare club link and links
                // containing schedule do anything; others leave showFragment null.
                String lastSegment = data.getLastPathSegment();

                if (lastSegment.equals("club")) {
                    // Open the screen for the user's main club.
                    showFragment = ClubDetailMyClub.class;

                } else if (path.contains("schedule")) {
                    // This deep link is a schedule link, so parse it.
                    ClubSchedule clubSchedule = new ClubSchedule();

                    // The segment following "club" holds the club id.
                    boolean shouldHandleClubId = false;
                    // Picks the club id from the segment right after club. For
                    // /fitness/club/12/schedule/yoga the segments are fitness, club, 12, schedule,
                    // yoga: the flag is set on club, so 12 is parsed. A non-numeric segment in
                    // that spot is skipped and the id stays unset.
                    for (String pathSegment : data.getPathSegments()) {

                        if (shouldHandleClubId) {

                            int clubId;
                            try {
                                clubId = Integer.parseInt(pathSegment);
                                clubSchedule.setClubId(clubId);

                            } catch (NumberFormatException nfe) {
                                // NOP
                            }
                        }

                        // Recomputed on every segment, so only the one directly following club is
                        // parsed.
                        shouldHandleClubId = pathSegment.equals("club");
                    }

                    // schedule_event links carry an event guid as the last segment; other schedule
                    // links carry an event type, yoga in the example above.
                    if (path.contains("schedule_event")) {
                        clubSchedule.setEventGuid(lastSegment);
                    } else {
                        clubSchedule.setEventType(lastSegment);
                    }

                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(clubSchedule.getClass().getSimpleName())
                            .replace(R.id.content, clubSchedule)
                            .commit();
                    return;
                }

            } else if (path.startsWith("/fitness/app/food")) {
                // Casts the activity, so a host that does not implement NavigationListener throws
                // ClassCastException here.
                showNutritionPrompt(activity, (NavigationListener) activity);
            } else if (path.startsWith("/fitness/app/appaudio")) {
                ExternalIntents.contact(activity, "com.myeentertainment.appaudio");
            } else if (path.startsWith("/fitness/app")) {
                // Checked after food and appaudio, so their paths never reach here. The last
                // segment is passed to launchApp as the package to open or find in the store.
                String appSubpath = data.getLastPathSegment();
                launchApp(appSubpath, activity);
            } else if (path.startsWith("/fitness/calendar")) {
                showFragment = ActivityCalendar.class;
            } else if (path.startsWith("/fitness/myservices")) {
                showFragment = CustomMenuWebViewFragment.class;
                bundle.putString("title", "Account Information");
                // The url is user/ plus the stored profile.username_url value plus /myservices,
                // followed by &user_club= and the primary club id.
                bundle.putString("url", String.format("user/%s/myservices", Virtuagym.prefs.getStringOrNull("profile.username_url")) + "&user_club=" + Virtuagym.prefs.getPrimaryClubId());
                bundle.putString("auth_method", "autologin");
            } else if (path.startsWith("/fitness/mydevices")) {
                // Shown directly with a back-stack entry, returning before the final call.
                ConnectionOverviewFragment connectionOverviewFragment = new ConnectionOverviewFragment();
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .addToBackStack(connectionOverviewFragment.getClass().getSimpleName())
                        .replace(R.id.content, connectionOverviewFragment).commit();
                return;
            } else if (path.startsWith("/fitness/qrscanner")) {
                // Opens the front page with a flag that asks it to open the QR scanner.
                showFragment = FrontPageFragmentsHolder.class;
                bundle.putBoolean("open_qr_scanner", true);
            }
        }

        // Routes that returned early never get here. The fourth argument is always the inverse of
        // addToBackstack.
        if (showFragment != null) {
            ((NavigationListener) activity).showFragment(showFragment, bundle, addToBackstack, !addToBackstack);
        }
    }

    public static boolean isDeepLink(Uri uri) {
        String path = uri.getPath();

        // Plain string prefix test, so /fitness/groupchat also matches /fitness/group. Every entry
        // starts with /fitness, so any path outside it returns false.
        for (String supportedPath : supportedPaths) {
            if (path.startsWith(supportedPath)) {
                return true;
            }
        }

        return false;
    }

    /**
     * When hasPrimaryClub() is true and isProUser() is false, a go-pro dialog replaces the
     * nutrition app prompt.
     */
    public static void showNutritionPrompt(final FragmentActivity activity, final NavigationListener listener) {
        // A club user without pro gets a dialog whose positive button opens SignUpProWebView
        // through the listener with no extras; cancel dismisses the dialog.
        if (Virtuagym.prefs.hasPrimaryClub()) {
            if (!Virtuagym.prefs.isProUser()) {
                DialogFactory.create("dialog.feedback",
                        activity.getString(
                                R.string.dialog_text_nutrition_branded_not_pro,
                                activity.getString(R.string.app_name)
                        ), R.string.dialog_button_nutrition_gopro,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.showFragment(SignUpProWebView.class, null, false, true);
                            }
                        },
                        R.string.dialog_button_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DialogFactory.dismiss(activity.getSupportFragmentManager(), "dialog.feedback");
                            }
                        }
                ).show(activity.getSupportFragmentManager(), "nutrition_prompt");
                // Returns so the nutrition app prompt is skipped for this user.
                return;
            }
        }

        // Reached by users without a primary club and by club users who are pro.
        promptNutritionApp(activity);
    }

    public static void promptNutritionApp(final FragmentActivity activity) {
        // Checked once before the dialog, so the button label and the click action agree even if
        // the app is installed or removed while the dialog is open.
        final boolean isInstalled = AppUtils.isAppInstalled(activity, "velrato.virtuagym.foodtracker");
        // Only the first call ever shows the dialog. The flag is set before showing it, so
        // cancelling still counts as prompted.
        if (!BaseApplication.prefs.getBooleanOrSetDefault("usersettings.prompted_nutritionapp_launch", false)) {
            BaseApplication.prefs.setBoolean("usersettings.prompted_nutritionapp_launch", true);

            DialogFactory.create("dialog.feedback",
                    activity.getString(R.string.dialog_nutritionapp_prompt_launch),
                    isInstalled ? R.string.dialog_button_nutritionapp_launch : R.string.dialog_button_nutritionapp_install,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isInstalled) {
                                AppUtils.launchApp(activity, "velrato.virtuagym.foodtracker");
                            } else {
                                AppUtils.openStorePage(activity, "velrato.virtuagym.foodtracker");
                            }
                        }
                    },
                    R.string.dialog_button_cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DialogFactory.dismiss(activity.getSupportFragmentManager(), "dialog.feedback");
                        }
                    }
            ).show(activity.getSupportFragmentManager(), "nutrition_prompt");
        } else {
            // Every later call skips the dialog and launches the app or opens its store page.
            DeepLinkRouter.launchApp("velrato.virtuagym.foodtracker", activity);
        }
    }

    public static void launchApp(String appSubpath, Context context) {
        // The argument is used as an application package name: an installed package is launched,
        // otherwise its store page opens.
        if (AppUtils.isAppInstalled(context, appSubpath)) {
            AppUtils.launchApp(context, appSubpath);
        } else {
            AppUtils.openStorePage(context, appSubpath);
        }
    }
}
