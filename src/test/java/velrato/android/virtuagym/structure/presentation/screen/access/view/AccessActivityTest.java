/*
 * Each test builds AccessActivity with Robolectric, fills its e-mail and password fields directly,
 * clicks a button, and then checks what the screen started, which dialog it showed and the
 * credentials held in BaseApplication.prefs. Login and sign-up hand control to SyncService with
 * the after-authentication action. The test runs that intent itself through buildIntentService,
 * and OnboardingActivity appears only after it has been handled. Failed attempts show a dialog,
 * start no service and leave the auth type "authtype.none". Reset and terms links are checked
 * against the local server's addresses.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.view;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.ui.dialog.ChoiceDialog;
import velrato.android.common.ui.dialog.ConfirmDeleteDialog;
import velrato.android.common.ui.dialog.LoadingDialog;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.OnboardingActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * Log in with e-mail and password on the access screen (then the device language is set),
 * then the after-login sync that SyncService runs. Facebook login. Sign-up (the IP address,
 * then the account creation). Password reset and terms pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest extends ApiServerTest {

    /**
     * setup() takes the activity through its start-up lifecycle before the fields are filled. The
     * click is not awaited, so callers poll with waitFor.
     */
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
        // The login call finishes in the background, so the test waits until a service intent has
        // been queued.
        waitFor(() -> shadowOf(activity).peekNextStartedService() != null);

        // Taking the intent removes it from the queue, so the later peek for activities is not
        // confused by it.
        Intent sync = shadowOf(activity).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        assertEquals(SyncService.SyncAction.AFTER_AUTHENTICATION_SYNC.toString(), sync.getAction());
        assertEquals("authtype.basicauth", BaseApplication.prefs.getAuthType());
        assertEquals("demo@example.com", BaseApplication.prefs.getEmail());
        assertEquals("demo1234", BaseApplication.prefs.getPassword());

        // The service runs the after-login sync; when it is done the screen opens onboarding.
        Robolectric.buildIntentService(SyncService.class, sync).create().handleIntent();
        // Onboarding is started only after the sync has run, so this wait follows handleIntent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The user and primary club ids come from the server's data for the demo account through
        // the sync.
        assertEquals(1001, BaseApplication.prefs.getUserId());
        assertEquals(11309, BaseApplication.prefs.getPrimaryClubId());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        final AccessActivity activity = login("demo@example.com", "wrong");
        // The error arrives asynchronously as a ChoiceDialog, whose message view is read below.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.signuplogin_login_error_message),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // No sync service was started, so the wrong password stored no credentials that lead on.
        assertNull(shadowOf(activity).peekNextStartedService());
        assertEquals("authtype.none", BaseApplication.prefs.getAuthType());
    }

    /**
     * Works like login() but clicks the register button.
     */
    private static AccessActivity register(String email, String password) {
        AccessActivity activity = Robolectric.buildActivity(AccessActivity.class).setup().get();
        activity.mEmail.setText(email);
        activity.mPassword.setText(password);
        activity.mRegisterButton.performClick();
        return activity;
    }

    @Test
    public void signUpWithANewAddressCreatesTheAccountAndOpensOnboarding() throws Exception {
        final AccessActivity activity = register("new@example.com", "new12345");
        waitFor(() -> shadowOf(activity).peekNextStartedService() != null);
        assertEquals("authtype.basicauth", BaseApplication.prefs.getAuthType());
        assertEquals("new@example.com", BaseApplication.prefs.getEmail());
        assertEquals("new12345", BaseApplication.prefs.getPassword());

        // The queued intent is handled without checking its action, as the login test already does
        // that.
        Robolectric.buildIntentService(SyncService.class, shadowOf(activity).getNextStartedService())
                .create().handleIntent();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A newly created account has no fixed id, so only a positive id is required.
        assertTrue(BaseApplication.prefs.getUserId() > 0);
    }

    @Test
    public void signUpRefusesAnEmptyPasswordAndOffersLoginForAnAddressInUse() throws Exception {
        // An empty password is refused before any request, so no dialog of any kind has appeared.
        register("demo@example.com", "");
        assertNull(ShadowDialog.getLatestDialog());

        final AccessActivity activity = register("demo@example.com", "demo1234");
        // An address already in use ends in a ConfirmDeleteDialog carrying the "already exists"
        // message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDeleteDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.signup_already_email_exists),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The registering dialog has closed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Dialogs of other types pass, and any LoadingDialog that was shown must have been
            // closed by now.
            assertTrue(!(shown instanceof LoadingDialog) || !shown.isShowing());
        }

        // OK logs in with the address and password given.
        dialog.findViewById(R.id.button_ok).performClick();
        // After OK, a started service shows that login ran, and the stored e-mail is the one
        // typed.
        waitFor(() -> shadowOf(activity).peekNextStartedService() != null);
        assertEquals("demo@example.com", BaseApplication.prefs.getEmail());
    }

    @Test
    public void facebookLoginCancelledShowsNothing() throws Exception {
        AccessActivity activity = Robolectric.buildActivity(AccessActivity.class).setup().get();
        activity.mFacebookButton.performClick();
        // The latest dialog is the loading dialog the Facebook button showed, and the wait ends
        // once it is dismissed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No later dialog replaced it, and no service or auth type shows a login.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertNull(shadowOf(activity).peekNextStartedService());
        assertEquals("authtype.none", BaseApplication.prefs.getAuthType());
    }

    @Test
    public void passwordResetAndTermsOpenTheirPages() throws Exception {
        AccessActivity activity = Robolectric.buildActivity(AccessActivity.class).setup().get();
        activity.findViewById(R.id.forgot_password_button).performClick();
        // The reset page is started right at the click, so no waiting is needed before reading it.
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/password/reset", reset.getStringExtra("extra_url"));
        ApiTestSupport.assertServed(reset.getStringExtra("extra_url"));

        // The idle periods let queued main-thread work settle before and after the terms click.
        ApiTestSupport.idleFor(100);
        activity.mTermsAndConditions.performClick();
        ApiTestSupport.idleFor(100);
        // The terms address is only seen once a WebPageActivity is built from the started intent
        // and its WebView has loaded.
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        String terms = shadowOf((WebView) page.findViewById(R.id.in_app_web_view)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8765/terms", terms);
        ApiTestSupport.assertServed(terms);
    }
}
