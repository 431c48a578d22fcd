/*
 * Drives the nutrition deep link through MainActivity for two user states. openFoodLink starts the
 * app with a view intent for the food path, and prompt pulls the AlertDialog out of the
 * DialogFragment tagged nutrition_prompt that the start shows. The test first answers the prompt
 * as a non-pro member, then sets the pro preference and starts the link again. The order matters:
 * the second start reads the preference set between the two starts.
 */
package velrato.android.virtuagym.ui;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * The nutrition link (/fitness/app/food). A club member who is not pro is offered pro; a pro
 * user is asked once to get the nutrition app, whose store page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NutritionPromptTest extends ApiServerTest {

    private static MainActivity openFoodLink() {
        // Each call builds and starts a new MainActivity, and the prompt is read from the instance
        // it returns.
        return ApiTestSupport.startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/fitness/app/food")));
    }

    private static AlertDialog prompt(MainActivity main) {
        // Both casts assume that a fragment with this tag exists and holds a support AlertDialog.
        // If the start showed no prompt, this throws a NullPointerException, so the test fails
        // where the prompt was expected.
        return (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("nutrition_prompt")).getDialog();
    }

    @Test
    public void notProIsOfferedProAndProOpensTheNutritionApp() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        MainActivity main = openFoodLink();
        prompt(main).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleFor(500);
        // Runs the transaction that the positive button queued, so findFragmentById already sees
        // the replaced content fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SignUpProWebView);

        // Set as a purchase would set it.
        BaseApplication.prefs.setBoolean("profile.prouser", true);
        AlertDialog getApp = prompt(openFoodLink());
        assertEquals(getApp.getContext().getString(R.string.dialog_button_nutritionapp_install),
                getApp.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        getApp.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        // The store intent is taken from the started-activity queue kept on the application's
        // shadow, not on the activity's.
        Intent store = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=velrato.virtuagym.foodtracker", store.getDataString());
    }
}
