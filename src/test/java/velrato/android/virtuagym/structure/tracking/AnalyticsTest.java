/*
 * Drives a failed login, a successful login and the main screen, then reads what the analytics
 * libraries recorded. The failed request's URL comes from Robolectric's captured log under the tag
 * "Request URL". The Firebase events and Google Analytics hits are read by reflection from the
 * instances the app used. The order matters: the log check takes the first line under that tag,
 * and the screen and resume events exist only after the access and main screens have run.
 */
package velrato.android.virtuagym.structure.tracking;

import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import velrato.android.common.AnalyticsUtils;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.structure.tracking.name.AppName;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;

import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * Screens and events reach Firebase Analytics under the names the code gives, the home
 * screen's tooltip reaches Google Analytics, and a failed call's URL reaches the crash log
 * without its api_key.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends ApiServerTest {

    @Test
    public void screensEventsAndErrorsAreLogged() throws Exception {
        // A login with a wrong password fails at the server.
        AccessActivity access = Robolectric.buildActivity(AccessActivity.class).setup().get();
        ((TextView) access.findViewById(R.id.email)).setText("demo@example.com");
        ((TextView) access.findViewById(R.id.password)).setText("wrong");
        access.findViewById(R.id.login_button).performClick();
        // Waiting until the tag's list is not empty keeps get(0) below from running on an empty
        // list.
        ApiTestSupport.waitFor(() -> !ShadowLog.getLogsForTag("Request URL").isEmpty());
        String url = ShadowLog.getLogsForTag("Request URL").get(0).msg;
        // The URL must contain a versioned API path and neither of the two key texts; passing url
        // as the message prints the logged text when the check fails.
        assertTrue(url, url.contains("/api/v") && !url.contains("api_key") && !url.contains("standin-api-key"));

        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        ApiTestSupport.startMain(null);
        idleFor(1000);

        List<String> firebase = new ArrayList<>();
        // The events field pairs each event name with its parameter Bundle; only the names are
        // collected.
        List<Pair<String, Bundle>> events = ReflectionHelpers.getField(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()), "events");
        for (Pair<String, Bundle> event : events) {
            firebase.add(event.first);
        }
        // Both strings come from the enums' toString, so renaming a constant changes what this
        // expects.
        assertTrue(firebase.toString(), firebase.contains(ScreenName.ACCESS.toString()) && firebase.contains(AppName.RESUME.toString()));

        // The tracker is read from a static field of AnalyticsUtils; its sentHits list holds each
        // hit as a map of parameter keys.
        Tracker tracker = ReflectionHelpers.getStaticField(AnalyticsUtils.class, "tracker");
        List<Map<String, String>> hits = ReflectionHelpers.getField(tracker, "sentHits");
        boolean tooltip = false;
        for (Map<String, String> hit : hits) {
            // A hit counts only if its category key &ec is tooltip and its label key &el is the
            // home screen button; |= keeps a match once found.
            tooltip |= "tooltip".equals(hit.get("&ec")) && "homescreen_fab_button".equals(hit.get("&el"));
        }
        assertTrue(hits.toString(), tooltip);
    }
}
