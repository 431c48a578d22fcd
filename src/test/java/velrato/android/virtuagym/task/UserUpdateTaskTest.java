/*
 * Logs in as user 1003, opens each profile dialog on a plain Activity, types values and presses
 * OK, then waits for the dialog's listener. After checking the local prefs, each test overwrites
 * them with "-" and runs the sync chain again. The later assertions can then only pass if the
 * values came back from the server.
 */
package velrato.android.virtuagym.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.dialog.userProfile.EditNameDialog;
import velrato.android.virtuagym.structure.presentation.widget.dialog.userProfile.EditUsernameDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.await;

/**
 * The settings dialogs send a new name or username with UserUpdateTask; on success the
 * profile prefs change, and the next user sync brings back what the server kept.
 */
@RunWith(RobolectricTestRunner.class)
public class UserUpdateTaskTest extends ApiServerTest {

    private Activity activity;

    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("ben@example.com", "ben12345");
        syncUser();
        // The id is read after the sync, and the tests expect it to be 1003.
        assertEquals(1003, Virtuagym.app.getUserId());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The payment, user and club chain, as after a login. */
    private static void syncUser() throws Exception {
        // Exactly one onNext event means the chain emitted one result; zero would mean it produced
        // none.
        assertEquals(1, ApiTestSupport.syncChain().getOnNextEvents().size());
    }

    /** Shows the dialog as Settings does, fills the fields and presses OK. */
    private AlertDialog show(DialogFragment dialog, int[] fields, String... values) {
        dialog.show(activity.getFragmentManager(), "edit");
        // DialogFragment.show only commits a transaction, so the main looper must run before
        // getDialog returns the created dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // fields and values are paired by index; values needs at least as many entries as fields.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) alert.findViewById(fields[i])).setText(values[i]);
        }
        // The click starts the update and returns before it finishes, so callers wait on the
        // listener.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return alert;
    }

    @Test
    public void nameIsSavedAndKeptByTheServer() throws Exception {
        final AtomicReference<Boolean> saved = new AtomicReference<>();
        EditNameDialog dialog = new EditNameDialog();
        dialog.setListener(() -> saved.set(true));
        show(dialog, new int[]{R.id.input_firstname, R.id.input_lastname}, "Benjamin", "Carter-Smith");
        await(saved);
        // The full name pref is the first and last name joined by one space: "Benjamin" + " " +
        // "Carter-Smith".
        assertEquals("Benjamin Carter-Smith", BaseApplication.prefs.getStringOrNull("profile.fullname"));

        // Overwriting with "-" makes the next assertions pass only if the sync writes the server's
        // values back.
        BaseApplication.prefs.setString("profile.firstname", "-");
        BaseApplication.prefs.setString("profile.lastname", "-");
        syncUser();
        assertEquals("Benjamin", BaseApplication.prefs.getStringOrNull("profile.firstname"));
        assertEquals("Carter-Smith", BaseApplication.prefs.getStringOrNull("profile.lastname"));
    }

    @Test
    public void usernameIsSavedAndLogsIn() throws Exception {
        final AtomicReference<Boolean> saved = new AtomicReference<>();
        EditUsernameDialog dialog = new EditUsernameDialog();
        dialog.setListener(() -> saved.set(true));
        show(dialog, new int[]{R.id.input_username}, "bencarter");
        await(saved);
        assertEquals("bencarter", BaseApplication.prefs.getStringOrNull("profile.username"));
        // The stored login becomes the new username; the next sync logs in with it.
        assertEquals("bencarter", BaseApplication.prefs.getEmail());

        // As above, the "-" can only be replaced by the sync.
        BaseApplication.prefs.setString("profile.username", "-");
        syncUser();
        assertEquals("bencarter", BaseApplication.prefs.getStringOrNull("profile.username"));
        // The sync logs in with the stored login, now the new username, and still resolves to user
        // 1003.
        assertEquals(1003, Virtuagym.app.getUserId());
    }
}
