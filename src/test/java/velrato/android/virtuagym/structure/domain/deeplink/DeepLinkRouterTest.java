/*
 * Each test drives MainActivity with ACTION_VIEW intents whose address is a fixed base plus a link
 * path, and checks what comes up first. That is either a class shown in the content area or a name
 * taken from the activities the app started. started() empties the shadow application's queue of
 * started-activity intents, so it is called once after login and again after each link. That keeps
 * one link's starts from being counted under the next. Later checks read state that the loop
 * leaves behind, so they depend on the loop running first.
 */
package velrato.android.virtuagym.structure.domain.deeplink;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mobidapt.android.common.util.DateFormats;
import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.contentShownBy;

/**
 * Each deep-link path that DeepLinkRouter knows, sent as an ACTION_VIEW intent to
 * MainActivity for a logged-in user, opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest extends ApiServerTest {

    @Test
    public void everyPathOpensItsScreen() throws Exception {
        // The log in comes first because the table's expectations assume a logged-in user.
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The result is thrown away; the call only empties the queue of activities that login
        // started.
        started();
        // Each pair is a link path and what should open first. For links that start an intent with
        // no component, the second entry follows started(). "app/com.example.other" expects its
        // market address, and "app/appaudio" expects the chooser action.
        String[][] links = {
                {"progresstracker/weight", "ProgressTrackerFragment"},
                {"workout/201", "WorkoutDetail"},
                {"workouts", "WorkoutOverviewFragment"},
                {"writepost", "CreatePostActivity"},
                {"group/3001", "GroupFragment"},
                {"challenge/4001", "ChallengeDetailActivity"},
                {"challenge", "ChallengeGridFragment"},
                {"user/1002", "UserProfile"},
                {"becomepro", "SignUpProWebView"},
                {"activity/today", "ActivityList"},
                {"activity/search", "ActivityList"},
                {"activity/date/2026-12-01", "ActivityList"},
                {"club/finder", "ClubFinder"},
                {"club/finder/service/yoga,spa", "ClubFinder"},
                {"club/openinghours", "ClubDetailMyClub"},
                {"club/portalgroup", "GroupFragment"},
                {"club/schedule", "ClubSchedule"},
                {"club/schedule/yoga", "ClubSchedule"},
                {"club/11309/schedule/yoga", "ClubSchedule"},
                {"club/11309/schedule_event/abc", "ClubSchedule"},
                {"club", "ClubDetailMyClub"},
                {"app/appaudio", Intent.ACTION_CHOOSER},
                {"app/com.example.other", "market://details?id=com.example.other"},
                {"calendar", "ActivityCalendar"},
                {"myservices", "CustomMenuWebViewFragment"},
                {"mydevices", "ConnectionOverviewFragment"},
                {"qrscanner", "FrontPageFragmentsHolder"},
        };
        // Paths are checked in table order, and a later check relies on the
        // "progresstracker/weight" link having run.
        for (String[] link : links) {
            List<String> opened = new ArrayList<>();
            // Classes shown in the content area go into the list before any started activity. A
            // link that both shows a fragment and starts an activity is therefore judged by the
            // fragment.
            for (Class<?> shown : contentShownBy(linkTo(link[0]), null)) {
                opened.add(shown.getSimpleName());
            }
            opened.addAll(started());
            // Only the first entry is compared, and the path is the failure message. A link that
            // opens nothing fails here with an index error rather than an assertion.
            assertEquals(link[0], link[1], opened.get(0));
        }
        // The "progresstracker/weight" link earlier in the loop is what stores "weight" as the
        // first selected metric.
        assertEquals("weight", BaseApplication.prefs.getStringOrNull("usersettings.selected_metric_1"));

        // With the camera allowed, the QR link goes on to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // In the loop the QR link, without the camera permission, ended on
        // FrontPageFragmentsHolder; with the permission granted, the scanner activity is started
        // instead.
        contentShownBy(linkTo("qrscanner"), null);
        assertEquals("QrScannerActivity", started().get(0));

        // Today's list starts at the start of the day, as the search link's does.
        Bundle today = new Bundle();
        // Saving the shown fragment's state into a Bundle exposes its "parameters" bundle, where
        // the list's date is kept.
        ApiTestSupport.startMain(linkTo("activity/today")).getSupportFragmentManager()
                .findFragmentById(R.id.content).onSaveInstanceState(today);
        assertEquals(DateFormats.startOfDay(System.currentTimeMillis()), today.getBundle("parameters").getLong("activitycaldate"));

        // The food link asks first (a club member without pro is offered pro).
        MainActivity main = ApiTestSupport.startMain(linkTo("app/food"));
        // The prompt is found by its fragment tag; only its presence is checked.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("nutrition_prompt"));
    }

    @Test
    public void backFromALinkWithoutAnAddressGoesHome() throws Exception {
        // An ACTION_VIEW intent without data shows nothing; Back then opens the home screen.
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The list of shown classes is compared by its string form, so exactly one class,
        // FrontPageFragmentsHolder, must be shown after Back runs.
        assertEquals("[class velrato.android.virtuagym.ui.FrontPageFragmentsHolder]",
                contentShownBy(new Intent(Intent.ACTION_VIEW), MainActivity::onBackPressed).toString());
    }

    private static Intent linkTo(String path) {
        // The path is appended unencoded, so "club/finder/service/yoga,spa" reaches the router
        // with its comma as written.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/fitness/" + path));
    }

    /** What the app started since the last call: activity names, else actions or addresses. */
    private static List<String> started() {
        List<String> started = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        // Each getNextStartedActivity call removes the intent it returns, and the loop ends when
        // the queue is empty.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                // The regex drops everything up to the last dot. A short class name such as
                // ".ui.MainActivity" becomes "MainActivity".
                started.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            } else if (intent.getData() != null) {
                started.add(intent.getDataString());
            } else {
                // With neither component nor data, the action stands in, e.g.
                // Intent.ACTION_CHOOSER.
                started.add(intent.getAction());
            }
        }
        return started;
    }
}
