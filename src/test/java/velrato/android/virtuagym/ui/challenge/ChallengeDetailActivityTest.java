package velrato.android.virtuagym.ui.challenge;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;

import static org.junit.Assert.assertEquals;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * A challenge opened by its id (deep link /fitness/challenge/<id>) is fetched and shown
 * with the participants' combined progress.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDetailActivityTest extends ApiServerTest {

    private FragmentActivity activity;

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void challengeIsFetchedAndShown() throws Exception {
        Virtuagym.holder = null;
        final ChallengeDetailActivity detail = Robolectric.buildActivity(ChallengeDetailActivity.class,
                ChallengeDetailActivity.newIntent(activity, 4002)).setup().get();
        waitFor(() -> "Riverside 500 km".equals(String.valueOf(detail.mCollapsingToolbarLayout.getTitle())));
        // Joined: the progress shows and the join button does not. 5.2 + 24.5 km of 500 km together.
        assertEquals(View.VISIBLE, detail.mProgressHolder.getVisibility());
        assertEquals(View.GONE, detail.mJoinChallengeButton.getVisibility());
        assertEquals(5, detail.mProgress.getProgress());
        assertEquals("5%", detail.mChallengeProgressPerc.getText().toString());
        assertEquals("29.7 / 500 km", detail.mChallengeProgressText.getText().toString());
    }
}
