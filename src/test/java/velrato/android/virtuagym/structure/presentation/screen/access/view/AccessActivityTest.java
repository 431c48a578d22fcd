package velrato.android.virtuagym.structure.presentation.screen.access.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.ui.dialog.ChoiceDialog;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.OnboardingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * J6: log in with e-mail and password on the access screen (E1, then the device language via E3),
 * then the after-login sync that SyncService runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest {

    @BeforeClass
    public static void startServer() {
        ApiTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ApiTestSupport.stopServer();
    }

    private static AccessActivity login(String email, String password) {
        AccessActivity activity = Robolectric.buildActivity(AccessActivity.class).setup().get();
        activity.mEmail.setText(email);
        activity.mPassword.setText(password);
        activity.mLoginButton.performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheProfileAndOpensOnboarding() throws Exception {
        final AccessActivity activity = login("demo@example.com", "demo1234");
        waitFor(() -> shadowOf(activity).peekNextStartedService() != null);

        Intent sync = shadowOf(activity).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        assertEquals(SyncService.SyncAction.AFTER_AUTHENTICATION_SYNC.toString(), sync.getAction());
        assertEquals("authtype.basicauth", BaseApplication.prefs.getAuthType());
        assertEquals("demo@example.com", BaseApplication.prefs.getEmail());
        assertEquals("demo1234", BaseApplication.prefs.getPassword());

        // The service runs the after-login sync (J52); when it is done the screen opens onboarding.
        Robolectric.buildIntentService(SyncService.class, sync).create().handleIntent();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1001, BaseApplication.prefs.getUserId());
        assertEquals(11309, BaseApplication.prefs.getPrimaryClubId());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        final AccessActivity activity = login("demo@example.com", "wrong");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.signuplogin_login_error_message),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertNull(shadowOf(activity).peekNextStartedService());
        assertEquals("authtype.none", BaseApplication.prefs.getAuthType());
    }
}
