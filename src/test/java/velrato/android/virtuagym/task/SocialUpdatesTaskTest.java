/*
 * Each test logs in as user 1001 and syncs, then drives one task the way its screen would and
 * reads the result back through a later load. loadStream is the shared read path: it runs
 * SocialUpdatesTask for one page and turns each row into a SocialUpdate. The like and join tests
 * reload after the change, so they check what the server kept, not only the in-memory object.
 */
package velrato.android.virtuagym.task;

import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.View;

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
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.ui.adapter.SocialUpdateAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.await;

/**
 * The old client's social and challenge tasks, built as the screens build them: the stream
 * (the user's and a group's), a like, joining a group and joining a challenge.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialUpdatesTaskTest extends ApiServerTest {

    private FragmentActivity activity;

    /**
     * Logs in as the app does after the access screen: stored credentials, the requester built from
     * them, then the payment, user and club sync, which stores the profile and the primary club.
     */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        // The tests pass getUserId as the stream owner, so a wrong id here would load another
        // user's stream.
        assertEquals(1001, Virtuagym.app.getUserId());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Loads page 1 of a stream as UpdateStreamFragment.loadPage does and reads the stored rows. */
    private List<SocialUpdate> loadStream(int type, int ownerId, String content) throws Exception {
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        SocialUpdatesTask task = new SocialUpdatesTask(new View(activity), 1, new SocialUpdateAdapter(activity), type);
        task.setContent(content);
        task.setOwnerId(ownerId);
        // Unlike the helper in PostMessageTaskTest, this one sets expanded to true before execute.
        task.setExpanded(true);
        task.setCallback(loaded::set);
        task.execute();
        Cursor cursor = await(loaded);
        List<SocialUpdate> updates = new ArrayList<>();
        while (cursor.moveToNext()) {
            updates.add((SocialUpdate) new SocialUpdate().fromCursor(cursor));
        }
        cursor.close();
        return updates;
    }

    @Test
    public void streamAndGroupMessagesAreStored() throws Exception {
        // Type 0 with content buddies_self loads the user's combined stream; its one update, id
        // 7001, is written by another user.
        List<SocialUpdate> stream = loadStream(0, Virtuagym.app.getUserId(), "buddies_self");
        assertEquals(1, stream.size());
        assertEquals(7001, stream.get(0).id);
        assertEquals("Ran my first 5 km without stopping!", stream.get(0).text);
        assertEquals("Anna Berg", stream.get(0).username);

        // Type 2 with owner 3001 and no content loads the group's messages; its one row has
        // isMessage set.
        List<SocialUpdate> messages = loadStream(2, 3001, null);
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).isMessage);
        assertEquals("Saturday's run starts at 9:00 at the main entrance.", messages.get(0).text);
    }

    @Test
    public void likeIsKeptByTheServer() throws Exception {
        SocialUpdate update = loadStream(0, Virtuagym.app.getUserId(), "buddies_self").get(0);
        // The update starts unliked, so the like should take liked from 0 to 1 and likeCount from
        // 0 to 1.
        assertEquals(0, update.liked);

        final AtomicReference<Boolean> done = new AtomicReference<>();
        // onUpdated does nothing here; only onFinished sets the reference that await waits on.
        new LikeTask(update, new LikeTask.LikeCallback() {
            @Override
            public void onUpdated() {
            }

            @Override
            public void onFinished() {
                done.set(true);
            }
        }, activity).execute();
        await(done);
        // The same object passed to LikeTask is read here, so the task changes the instance
        // itself.
        assertEquals(1, update.liked);
        assertEquals(1, update.likeCount);

        // Reloading from the server shows the like was stored, not only set on the object.
        SocialUpdate reloaded = loadStream(0, Virtuagym.app.getUserId(), "buddies_self").get(0);
        assertEquals(1, reloaded.liked);
        assertEquals(1, reloaded.likeCount);
    }

    @Test
    public void joinedGroupIsListed() throws Exception {
        final AtomicReference<Boolean> joined = new AtomicReference<>();
        // Group 3002 shows joined 0 in the group search, so this is a new membership.
        JoinGroupTask join = new JoinGroupTask(3002, true);
        join.setCallback(() -> joined.set(true));
        join.execute();
        await(joined);

        // As GroupGridFragment loads the groups the user is in.
        String url = BaseApplication.requester.buildUrl("group/joined", "sync_from=" + BaseApplication.app.getLastSyncTime("fitgroup") / 1000,
                "act_as_club=" + Virtuagym.prefs.getPrimaryClubId());
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        GroupTask groups = new GroupTask(new View(activity), url, 1);
        groups.setCallback(loaded::set);
        groups.execute();
        Cursor cursor = await(loaded);
        List<Integer> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(cursor.getColumnIndex("group_id")));
        }
        cursor.close();
        // 3001 was joined before and 3002 just now; 3003 was never joined and must not appear.
        assertTrue(ids.toString(), ids.contains(3001) && ids.contains(3002) && !ids.contains(3003));
    }

    @Test
    public void joinedChallengeIsListed() throws Exception {
        final AtomicReference<Boolean> joined = new AtomicReference<>();
        // Challenge 4001 shows joined 0 in the challenge search, so this is a new join.
        JoinChallengeTask join = new JoinChallengeTask(4001, true);
        join.setCallback(() -> joined.set(true));
        join.execute();
        await(joined);

        // As ChallengeGridFragment loads the challenges the user joined.
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        new ChallengeTask(BaseApplication.requester.buildUrl("challenge/joined"), loaded::set, true, false).execute();
        Cursor cursor = await(loaded);
        List<Integer> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Every row from the joined list must carry joined = 1.
            assertEquals(1, cursor.getInt(cursor.getColumnIndex("joined")));
            ids.add(cursor.getInt(cursor.getColumnIndex("challenge_id")));
        }
        cursor.close();
        assertTrue(ids.toString(), ids.contains(4001) && ids.contains(4002));

        // The challenge's stream (ChallengeUpdatesFragment) tells of the join.
        List<SocialUpdate> updates = loadStream(3, 4001, null);
        // Type 3 with owner 4001 loads the challenge's stream; its one update is by user 1001, the
        // user who just joined.
        assertEquals(1, updates.size());
        assertEquals(1001, updates.get(0).userId);
    }
}
