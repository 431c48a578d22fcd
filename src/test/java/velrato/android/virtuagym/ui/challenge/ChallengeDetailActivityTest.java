package velrato.android.virtuagym.ui.challenge;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import rx.observers.TestSubscriber;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J42: a challenge opened by its id (deep link /fitness/challenge/<id>) is fetched (E55) and shown
 * with the participants' combined progress.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDetailActivityTest {

    private static ApiServer server;
    private FragmentActivity activity;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(ApiServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs in as the app does after the access screen (see SocialUpdatesTaskTest). */
    @Before
    public void logIn() throws Exception {
        BaseApplication.prefs.setString("profile.authtype", "authtype.basicauth");
        BaseApplication.prefs.setEmail("demo@example.com");
        BaseApplication.prefs.setPassword("demo1234");
        Virtuagym.initApi(false);
        TestSubscriber<Long> sync = new TestSubscriber<>();
        AppComponentProvider.getComponent().syncApi().syncChain().subscribe(sync);
        for (int i = 0; i < 200 && sync.getOnNextEvents().isEmpty() && sync.getOnErrorEvents().isEmpty(); i++) {
            Thread.sleep(50);
        }
        sync.assertNoErrors();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", result.get() != null);
        return result.get();
    }

    @Test
    public void challengeIsFetchedAndShown() throws Exception {
        Virtuagym.holder = null;
        final ChallengeDetailActivity detail = Robolectric.buildActivity(ChallengeDetailActivity.class,
                ChallengeDetailActivity.newIntent(activity, 4002)).setup().get();
        final AtomicReference<Boolean> bound = new AtomicReference<>();
        for (int i = 0; i < 200 && bound.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            if ("Riverside 500 km".equals(String.valueOf(detail.mCollapsingToolbarLayout.getTitle()))) {
                bound.set(true);
            }
        }
        await(bound);
        // Joined: the progress shows and the join button does not. 5.2 + 24.5 km of 500 km together.
        assertEquals(View.VISIBLE, detail.mProgressHolder.getVisibility());
        assertEquals(View.GONE, detail.mJoinChallengeButton.getVisibility());
        assertEquals(5, detail.mProgress.getProgress());
        assertEquals("5%", detail.mChallengeProgressPerc.getText().toString());
        assertEquals("29.7 / 500 km", detail.mChallengeProgressText.getText().toString());
    }
}
