package velrato.android.virtuagym.ui;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "Become Pro". A user of this app is always a member of its club, so the drawer entry
 * and BecomeProFragment (as the progress tracker opens it) both hand on to the web sign-up;
 * nothing makes the user pro.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeProTest extends ApiServerTest {

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static String loadedUrl(MainActivity main) {
        WebView browser = (WebView) shown(main).getView().findViewById(R.id.browser);
        return shadowOf(browser).getLastLoadedUrl();
    }

    @Test
    public void clubMemberGetsTheWebSignUp() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        MainActivity main = ApiTestSupport.startMain(null);
        ApiTestSupport.tapDrawerItem(main, R.string.menu_become_pro);

        assertTrue(shown(main) instanceof SignUpProWebView);
        assertEquals("http://127.0.0.1:8765/pro/signup", loadedUrl(main));
        ApiTestSupport.assertServed(loadedUrl(main));
        assertFalse(BaseApplication.prefs.isProUser());

        main.showFragment(BecomeProFragment.class, null, true, false);
        ApiTestSupport.idleFor(500);
        assertTrue(shown(main) instanceof SignUpProWebView);
    }
}
