package velrato.android.virtuagym.task;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import rx.observers.TestSubscriber;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.RankedUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J42: the ranking tab of a challenge (ChallengeRankingFragment), E56.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTaskTest {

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
                loaded.set(new ArrayList<RankedUser>());
            }
        }, 4002, "ranking").execute();
        List<RankedUser> ranking = await(loaded);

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
