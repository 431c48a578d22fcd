/*
 * Checks the rating prompt end to end. A fake store activity is registered for this package's
 * market link, the login runs, and the first-launch time is moved eight days back. MainActivity is
 * then started so that its start-up can show RateAppDialogFragment. The prompt is found among the
 * support fragments, the started-activity queue is drained, and the positive button is clicked.
 * The test then expects the market intent and the rate_done flag.
 */
package velrato.android.virtuagym.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.text.format.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.widget.rateapp.RateAppDialogFragment;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * A week after the first launch the app asks for a store rating; "rate" opens the store page
 * and the prompt does not come back.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppPromptTest extends ApiServerTest {

    @Test
    public void promptAfterAWeekOpensTheStore() throws Exception {
        // A store app that opens market links is installed.
        Uri store = Uri.parse("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName());
        // Registering this ResolveInfo for the market view intent makes the package manager report
        // an app that handles it. It needs an ActivityInfo with both the package name and the
        // class name set.
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store.example";
        storeApp.activityInfo.name = "store.example.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), storeApp);

        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The app was first started eight days ago.
        BaseApplication.prefs.setLong("app.first_launch", System.currentTimeMillis() - 8 * DateUtils.DAY_IN_MILLIS);
        MainActivity main = ApiTestSupport.startMain(null);

        DialogFragment prompt = null;
        // Scans every support fragment and keeps the last RateAppDialogFragment, because the start
        // can add other fragments besides the prompt.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateAppDialogFragment) {
                prompt = (DialogFragment) fragment;
            }
        }
        assertTrue(prompt != null);
        // Each call removes one intent from the queue, so the empty body spins until the queue is
        // empty. The intent read after the click is then the one the click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // What the login and the start opened before.
        }
        ((AlertDialog) prompt.getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleFor(100);

        assertEquals(store, shadowOf(main).getNextStartedActivity().getData());
        assertTrue(BaseApplication.prefs.getBoolean("app.rate_done"));
    }
}
