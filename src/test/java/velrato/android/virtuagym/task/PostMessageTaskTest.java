/*
 * Posts as user 1001 through PostMessageTask, then loads the matching stream with
 * SocialUpdatesTask and reads the rows back as SocialUpdate objects. The post helper returns the
 * server's response. loadStream returns the rows in cursor order, and index 0 is where each test
 * expects its new post. The two tests differ only in the post action and the stream type they
 * read.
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

import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.ui.adapter.SocialUpdateAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.await;

/**
 * A post as CreatePostActivity sends it, on another user's wall and in a group,
 * then read back through the streams that show it.
 */
@RunWith(RobolectricTestRunner.class)
public class PostMessageTaskTest extends ApiServerTest {

    private FragmentActivity activity;

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Sends a post as CreatePostActivity.submitPost does, to the URL its getPostUrl builds. */
    private static VitalenceResponse post(String action, String message) throws Exception {
        final AtomicReference<VitalenceResponse> sent = new AtomicReference<>();
        // An empty parameter array builds the bare action URL, such as user/1002/message with no
        // query.
        new PostMessageTask(sent::set, message, null, Virtuagym.requester.buildUrl(action, new String[0])).execute();
        return await(sent);
    }

    private List<SocialUpdate> loadStream(int type, int ownerId, String content) throws Exception {
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        // Page 1 of the stream of the given type; the tests use type 0 for a user's stream and 2
        // for a group's messages.
        SocialUpdatesTask task = new SocialUpdatesTask(new View(activity), 1, new SocialUpdateAdapter(activity), type);
        // content selects which part of the owner's stream is loaded; the group load passes null.
        task.setContent(content);
        task.setOwnerId(ownerId);
        task.setCallback(loaded::set);
        task.execute();
        Cursor cursor = await(loaded);
        List<SocialUpdate> updates = new ArrayList<>();
        while (cursor.moveToNext()) {
            // fromCursor returns a base type, hence the cast; each row is copied so the cursor can
            // be closed.
            updates.add((SocialUpdate) new SocialUpdate().fromCursor(cursor));
        }
        cursor.close();
        return updates;
    }

    @Test
    public void postOnAnotherUsersWallShowsInHisStream() throws Exception {
        VitalenceResponse response = post("user/1002/message", "Great run, Anna!");
        // statusMessage is shown as the failure text if the server rejected the post.
        assertTrue(response.statusMessage, response.isSuccess());

        // UserProfile loads the viewed user's stream with content "self".
        List<SocialUpdate> stream = loadStream(0, 1002, "self");
        // The post by 1001 on 1002's wall appears first in 1002's own stream, with the poster's id
        // and name, not the wall owner's.
        assertEquals("Great run, Anna!", stream.get(0).text);
        assertEquals(1001, stream.get(0).userId);
        assertEquals("Demo User", stream.get(0).username);
    }

    @Test
    public void postInAGroupShowsInItsMessages() throws Exception {
        VitalenceResponse response = post("group/3001/message", "See you on Saturday.");
        assertTrue(response.statusMessage, response.isSuccess());

        List<SocialUpdate> messages = loadStream(2, 3001, null);
        // The count of two includes the message group 3001 already had, with the new one first.
        assertEquals(2, messages.size());
        assertTrue(messages.get(0).isMessage);
        assertEquals("See you on Saturday.", messages.get(0).text);
        assertEquals(1001, messages.get(0).userId);
    }
}
