/*
 * Tests the settings fragment reached through the drawer. openSettings logs in, starts
 * MainActivity and hands it to showSettings. showSettings opens the drawer, clicks the settings
 * icon, closes the drawer and returns the fragment now in the content container. The tests click
 * its rows and check the weight unit preference and the sync it starts, the name and username
 * dialogs, the rest-period picker across a rebuild of the activity, and the feedback intents.
 * startedSync and sendFeedback drain the queues of started services and activities, so each
 * assertion sees the intent caused by its own click.
 */
package velrato.android.virtuagym.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * The settings screen, opened from the drawer's settings icon.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ApiServerTest {

    /** Logs in, starts the app and taps the settings icon in the drawer's header. */
    public static Settings openSettings() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        return showSettings(ApiTestSupport.startMain(null));
    }

    /** Taps the settings icon in the drawer's header of the started app. */
    static Settings showSettings(MainActivity main) throws Exception {
        // Takes a running MainActivity, so a test that holds the ActivityController can reach
        // settings without a second login.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT, false);
        idleFor(500);
        main.findViewById(R.id.settings_inner_container).performClick();
        idleFor(100);
        // Closing the drawer and idling again lets the transaction started by the click finish
        // before the content container is read. The instanceof check then fails if the icon opened
        // anything else.
        drawer.closeDrawer(Gravity.LEFT, false);
        idleFor(500);
        Fragment settings = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(settings instanceof Settings);
        return (Settings) settings;
    }

    /** The next service the app started with the given sync action. */
    static Intent startedSync(SyncService.SyncAction action) {
        Intent intent;
        // Intents with other actions are read and dropped. The queue is consumed, so a second call
        // for the same action only finds a later start, and null means none was queued.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (action.toString().equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void unitSwitchSyncsTheSettings() throws Exception {
        Settings settings = openSettings();
        View root = settings.getView();
        root.findViewById(R.id.weight_unit_holder).performClick();
        // The latest dialog is the unit picker that the row click showed. Its second radio button
        // is clicked, and the check that follows expects this to turn metric off.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) picker.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        idleFor(100);

        // The default of true is passed so that a missing key fails the check instead of reading
        // as false.
        assertEquals(false, BaseApplication.prefs.getBoolean("profile.weight_uses_metric", true));
        assertEquals(settings.getString(R.string.sync_status_syncing),
                ((TextView) root.findViewById(R.id.settings_label_sync)).getText().toString());
        Intent sync = startedSync(SyncService.SyncAction.SETTINGS_SYNC);
        assertTrue(sync != null);

        // When the settings sync is over, the row shows the sync time again.
        Robolectric.buildIntentService(SyncService.class, sync).create().handleIntent();
        // The sync intent is run by hand in an IntentService built from it. The label then changes
        // on its own time, so the check polls until the label shows the settings_label_sync text
        // again.
        TextView syncLabel = (TextView) root.findViewById(R.id.settings_label_sync);
        ApiTestSupport.waitForAsTimePasses(() -> settings.getString(R.string.settings_label_sync).contentEquals(syncLabel.getText()));
    }

    @Test
    public void nameAndUsernameRowsOpenTheirDialogs() throws Exception {
        Settings settings = openSettings();
        settings.getView().findViewById(R.id.name_holder).performClick();
        idleFor(100);
        settings.getView().findViewById(R.id.username_holder).performClick();
        idleFor(100);

        // These dialogs are framework DialogFragments. They are found through the activity's
        // framework FragmentManager, not the support manager used elsewhere.
        android.app.DialogFragment name = (android.app.DialogFragment) settings.getActivity().getFragmentManager().findFragmentByTag("editName");
        android.app.DialogFragment username = (android.app.DialogFragment) settings.getActivity().getFragmentManager().findFragmentByTag("editUsername");
        assertEquals("Demo", ((TextView) name.getDialog().findViewById(R.id.input_firstname)).getText().toString());
        assertEquals("demo", ((TextView) username.getDialog().findViewById(R.id.input_username)).getText().toString());
    }

    @Test
    public void restPeriodPickerClosesWhenTheScreenIsRebuilt() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        ActivityController<MainActivity> screen = ApiTestSupport.startMainScreen(null);
        showSettings(screen.get()).getView().findViewById(R.id.between_sets_holder).performClick();
        idleFor(100);
        // The system takes the screen down with its state and builds it again from that state.
        Bundle state = new Bundle();
        // saveInstanceState fills the bundle before the lifecycle runs down to destroy.
        // setup(state) then creates a new MainActivity from that bundle.
        screen.saveInstanceState(state).pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        idleFor(500);
        // A null lookup means the picker was not restored with the rebuilt screen.
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("restperiod_picker") == null);
    }

    /** Opens the feedback dialog from the settings row, chooses the option and gives what it opened. */
    private static Intent sendFeedback(Settings settings, int option) throws Exception {
        settings.getView().findViewById(R.id.send_feedback_holder).performClick();
        // The dialog fragment is polled for by its tag before it is read, instead of being looked
        // up once right after the click.
        ApiTestSupport.waitForAsTimePasses(() -> settings.getFragmentManager().findFragmentByTag("Feedback Dialog") != null);

        android.app.AlertDialog dialog = (android.app.AlertDialog)
                ((android.support.v4.app.DialogFragment) settings.getFragmentManager().findFragmentByTag("Feedback Dialog")).getDialog();
        ((RadioGroup) dialog.findViewById(R.id.feedback_options)).check(option);
        // Draining the application's started-activity queue first makes the intent returned below
        // the one the positive button caused.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // What the login and the start opened before.
        }
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void feedbackQuestionMailsTheClubAndAProblemReportNamesTheVersion() throws Exception {
        Settings settings = openSettings();
        // Both calls use the same Settings fragment, and the second reopens the feedback dialog
        // from the same row.
        Intent mail = sendFeedback(settings, R.id.feedback_option_question);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Only the first recipient in EXTRA_EMAIL is checked.
        assertEquals("info@riverside-fitness.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        Intent report = sendFeedback(settings, R.id.feedback_option_problem);
        // The whole body is passed as the failure message, so a mismatch prints the text that was
        // actually sent.
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT), report.getStringExtra(Intent.EXTRA_TEXT).startsWith("App version: 5.1.0\n"));
        // A club without an e-mail address sends the question to the support page.
        ApiTestSupport.assertServed(settings.getString(R.string.support_link));
    }
}
