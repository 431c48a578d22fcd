package velrato.android.virtuagym.task;

import android.database.Cursor;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import rx.observers.TestSubscriber;
import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.ui.adapter.SocialUpdateAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J37: a post as CreatePostActivity sends it, on another user's wall (E41) and in a group (E42),
 * then read back through the streams that show it (E34, E35).
 */
@RunWith(RobolectricTestRunner.class)
public class PostMessageTaskTest {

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

    /** Sends a post as CreatePostActivity.submitPost does, to the URL its getPostUrl builds. */
    private static VitalenceResponse post(String action, String message) throws InterruptedException {
        final AtomicReference<VitalenceResponse> sent = new AtomicReference<>();
        new PostMessageTask(sent::set, message, null, Virtuagym.settings.buildUrl(action, new String[0])).execute();
        return await(sent);
    }

    private List<SocialUpdate> loadStream(int type, int ownerId, String content) throws InterruptedException {
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        SocialUpdatesTask task = new SocialUpdatesTask(new View(activity), 1, new SocialUpdateAdapter(activity), type);
        task.setContent(content);
        task.setOwnerId(ownerId);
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
    public void postOnAnotherUsersWallShowsInHisStream() throws Exception {
        VitalenceResponse response = post("user/1002/message", "Great run, Anna!");
        assertTrue(response.statusMessage, response.isSuccess());

        // UserProfile loads the viewed user's stream with content "self".
        List<SocialUpdate> stream = loadStream(0, 1002, "self");
        assertEquals("Great run, Anna!", stream.get(0).text);
        assertEquals(1001, stream.get(0).userId);
        assertEquals("Demo User", stream.get(0).username);
    }

    @Test
    public void postInAGroupShowsInItsMessages() throws Exception {
        VitalenceResponse response = post("group/3001/message", "See you on Saturday.");
        assertTrue(response.statusMessage, response.isSuccess());

        List<SocialUpdate> messages = loadStream(2, 3001, null);
        assertEquals(2, messages.size());
        assertTrue(messages.get(0).isMessage);
        assertEquals("See you on Saturday.", messages.get(0).text);
        assertEquals(1001, messages.get(0).userId);
    }
}
