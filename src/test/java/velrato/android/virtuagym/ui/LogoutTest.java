/*
 * Checks that both logout paths end the same way through assertAccessOpened. MainActivity
 * finishes, the next started activity is AccessActivity, and the auth type is reset to none. The
 * Settings path confirms in the dialog and also expects preload_timestamp at 0 and the activitydef
 * table empty. The account-error path sets the flag in prefs before the start and expects the
 * access intent to carry the account-error message.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging out from Settings, and the forced logout of MainActivity on an account error: the
 * session is cleared and the access screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends ApiServerTest {

    @Test
    public void logoutFromSettingsClearsTheSessionAndOpensAccess() throws Exception {
        Settings settings = SettingsTest.openSettings();
        final MainActivity main = (MainActivity) settings.getActivity();

        settings.getView().findViewById(R.id.logout_holder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        ApiTestSupport.waitForAsTimePasses(() -> main.isFinishing());
        assertAccessOpened(main);
        // The default is 1, so a result of 0 can only come from a stored value.
        assertEquals(0L, BaseApplication.prefs.getLong("preload_timestamp", 1L));
        assertEquals(0L, DatabaseUtils.queryNumEntries(Virtuagym.dbHelper.getReadableDatabase(), "activitydef"));
    }

    @Test
    public void anAccountErrorLogsOut() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The flag is set before MainActivity starts, so the activity finds it on launch.
        BaseApplication.prefs.setBoolean("acount_error", true);
        final MainActivity main = ApiTestSupport.startMain(null);
        ApiTestSupport.waitForAsTimePasses(() -> main.isFinishing());
        Intent access = assertAccessOpened(main);
        assertEquals(main.getString(R.string.logged_out_account_error_message),
                access.getStringExtra("extra_logged_message"));
    }

    private static Intent assertAccessOpened(MainActivity main) {
        // The activity MainActivity started is read from its shadow's queue of started intents.
        Intent access = shadowOf(main).getNextStartedActivity();
        assertEquals(AccessActivity.class.getName(), access.getComponent().getClassName());
        assertEquals("authtype.none", BaseApplication.prefs.getAuthType());
        return access;
    }
}
