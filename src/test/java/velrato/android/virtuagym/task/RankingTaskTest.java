/*
 * Loads the ranking tab of challenge 4002 through RankingTask and checks the order, rank and
 * progress fields of the participants. The listener maps both outcomes onto one reference, so the
 * test always gets a list to check.
 */
package velrato.android.virtuagym.task;

import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.db.RankedUser;

import static org.junit.Assert.assertEquals;
import static velrato.android.virtuagym.ApiTestSupport.await;

/**
 * The ranking tab of a challenge (ChallengeRankingFragment) and the ranking it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTaskTest extends ApiServerTest {

    private FragmentActivity activity;

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void rankingListsTheParticipantsByTheirProgress() throws Exception {
        // As ChallengeRankingFragment loads the "ranking" tab of the challenge it shows.
        final AtomicReference<List<RankedUser>> loaded = new AtomicReference<>();
        new RankingTask(new RankingTask.RankingListener() {
            @Override
            public void onRankingLoaded(List<RankedUser> ranking) {
                loaded.set(ranking);
            }

            @Override
            public void onError() {
                // An error stores an empty list, so the size check below fails with 0 rather than
                // the reference staying unset.
                loaded.set(new ArrayList<RankedUser>());
            }
        }, 4002, "ranking").execute();
        List<RankedUser> ranking = await(loaded);

        // Participants come in order of progress: 1003 ranks 1 with 24.5 km, 1002 has 5.2, and
        // 1001 ranks 3; difference is compared as text, so a change in number formatting fails the
        // test.
        assertEquals(3, ranking.size());
        assertEquals(1003, ranking.get(0).userId);
        assertEquals("Ben Carter", ranking.get(0).username);
        assertEquals(1, ranking.get(0).rank);
        assertEquals("24.5", ranking.get(0).difference);
        assertEquals("km", ranking.get(0).differenceLabel);
        assertEquals(1002, ranking.get(1).userId);
        assertEquals("5.2", ranking.get(1).difference);
        assertEquals(1001, ranking.get(2).userId);
        assertEquals(3, ranking.get(2).rank);
    }
}
