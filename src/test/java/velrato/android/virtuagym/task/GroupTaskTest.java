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
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38: browsing the club's groups as GroupGridFragment loads them page by page (E52).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTaskTest {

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
    public void browsedGroupsAreStoredWithTheirMembership() throws Exception {
        String url = BaseApplication.settings.buildUrl("group/search", "page=1", "max_results=10",
                "club_id=" + Virtuagym.prefs.getPrimaryClubId());
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        GroupTask task = new GroupTask(new View(activity), url, 3);
        task.setCallback(loaded::set);
        task.execute();
        Cursor cursor = await(loaded);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getInt(cursor.getColumnIndex("group_id")) + ":" + cursor.getString(cursor.getColumnIndex("name"))
                    + ":" + cursor.getInt(cursor.getColumnIndex("nr_members")) + ":" + cursor.getInt(cursor.getColumnIndex("joined")));
        }
        cursor.close();
        // The joined group first, then by number of members.
        assertEquals(3, rows.size());
        assertEquals("3001:Riverside Runners:2:1", rows.get(0));
        assertTrue(rows.toString(), rows.contains("3002:Morning Yoga:1:0") && rows.contains("3003:Competition team:1:0"));
    }
}
