/*
 * Logs in and syncs, loads the joined challenges with ChallengeTask, then runs a search with the
 * same task to top the list up. The joined count from the first step sizes the second request, so
 * the two steps must run in this order. The search cursor is flattened to id:name:joined strings
 * so one comparison checks all three columns.
 */
package velrato.android.virtuagym.task;

import android.database.Cursor;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.await;

/**
 * The challenge list as ChallengeGridFragment loads it: the joined challenges, then the search
 * results appended to them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTaskTest extends ApiServerTest {

    private FragmentActivity activity;

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        // The sync has to follow the login; getPrimaryClubId in the search URL reads what it
        // stores.
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void searchAddsTheChallengesNotJoined() throws Exception {
        final AtomicReference<Cursor> joined = new AtomicReference<>();
        // The callback receives the resulting cursor, and await hands it back to the test thread.
        new ChallengeTask(BaseApplication.requester.buildUrl("challenge/joined"), joined::set, true, false).execute();
        int challengeCount = await(joined).getCount();
        // With one joined challenge, max_results below is 25 - 1 = 24.
        assertEquals(1, challengeCount);

        // ChallengeGridFragment.buildSearchUrl with the typed query; max_results tops the list up to 25.
        String url = BaseApplication.requester.buildUrl("challenge/search", "query=burn", "page=1",
                "club_id=" + Virtuagym.prefs.getPrimaryClubId(), "act_as_club=" + Virtuagym.prefs.getPrimaryClubId(),
                "max_results=" + (25 - challengeCount));
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        new ChallengeTask(url, loaded::set, false, true).execute();
        Cursor cursor = await(loaded);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getInt(cursor.getColumnIndex("challenge_id")) + ":" + cursor.getString(cursor.getColumnIndex("name"))
                    + ":" + cursor.getInt(cursor.getColumnIndex("joined")));
        }
        cursor.close();
        assertEquals(2, rows.size());
        // The search returns one challenge not joined (0) and one already joined (1), so the
        // joined flag is kept on search rows.
        assertTrue(rows.toString(), rows.contains("4001:Spring burn:0") && rows.contains("4002:Riverside 500 km:1"));
    }
}
