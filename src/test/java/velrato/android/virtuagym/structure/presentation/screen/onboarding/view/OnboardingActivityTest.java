/*
 * Logs a first-time user in and runs onboarding from the intent the access screen started. It
 * fills in gender, birth date, height and weight, then checks the profile prefs and one new weight
 * row. The access screen then receives the onboarding result and must start the main screen.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * Onboarding after the first login: the user details are written to the profile and as a
 * weight body metric, then the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest extends ApiServerTest {

    @Test
    public void userDetailsAreSavedAndTheMainScreenOpens() throws Exception {
        AccessActivity access = ApiTestSupport.logInThroughAccess("anna@example.com", "anna1234");
        // The access screen starts onboarding itself, so the intent is taken off its shadow to
        // build the onboarding activity.
        Intent onboardingIntent = shadowOf(access).getNextStartedActivity();
        // The FAB pulses until its first tap.
        ShadowChoreographer.setPaused(true);
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, onboardingIntent)
                .setup().get();
        idleFor(500);
        View fab = onboarding.findViewById(R.id.fab);
        fab.performClick();
        // The pager slides in frame by frame.
        for (int i = 0; i < 10; i++) {
            idleFor(100);
        }
        // A translation of 0 means the slide has finished and the pager sits in place.
        assertEquals(0f, onboarding.findViewById(R.id.pager).getTranslationY(), 0f);

        // Each tap on a bound view blocks the next until the looper has run once.
        onboarding.findViewById(R.id.male_icon_inactive).performClick();
        idleFor(100);
        onboarding.findViewById(R.id.age).performClick();
        // DatePicker months count from 0, so month 3 is April and the stored birth date reads
        // 15-04-1990.
        ShadowDialog.getLatestDialog().<DatePicker>findViewById(R.id.date_picker).updateDate(1990, 3, 15);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        idleFor(100);
        ((TextView) onboarding.findViewById(R.id.height_cm)).setText("180");
        ((TextView) onboarding.findViewById(R.id.weight)).setText("80");
        // The second FAB tap submits the details and finishes the activity.
        fab.performClick();
        assertTrue(onboarding.isFinishing());

        assertEquals("m", BaseApplication.prefs.getString("profile.gender", ""));
        assertEquals("15-04-1990", BaseApplication.prefs.getString("profile.birthdate", ""));
        assertEquals(180f, BaseApplication.prefs.getFloat("profile.length"), 0f);
        assertEquals(80f, BaseApplication.prefs.getFloat("profile.weight"), 0f);
        // The weight row is written in the background, so the test polls for it rather than
        // asserting at once.
        ApiTestSupport.waitFor(() -> weightRows() == 1);

        // Feeding RESULT_OK for the onboarding intent back to the access screen is what makes it
        // start the main screen.
        shadowOf(access).receiveResult(onboardingIntent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(access).getNextStartedActivity().getComponent().getClassName());
    }

    private static int weightRows() {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(
                "SELECT _id FROM bodymetrics WHERE type = 'weight' AND value = 80 AND metricid IS NULL", null);
        // The cursor is closed even when getCount throws.
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
