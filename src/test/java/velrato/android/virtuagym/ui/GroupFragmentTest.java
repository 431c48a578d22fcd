package velrato.android.virtuagym.ui;

import android.database.Cursor;
import android.os.Looper;
import android.os.Bundle;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import rx.observers.TestSubscriber;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38: a group opened by its id (deep link /fitness/group/<id>) is fetched (E48) and stored with the
 * user's own groups.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFragmentTest {

    private static ApiServer server;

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
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    @Test
    public void groupIsFetchedAndStored() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", 3002);
        main.showFragment(GroupFragment.class, bundle, true, false);
        waitFor(() -> {
            Cursor cursor = Virtuagym.dbHelper.getFitgroups(1, -1);
            int count = cursor.getCount();
            cursor.close();
            return count > 0;
        });
        Cursor cursor = Virtuagym.dbHelper.getFitgroups(1, -1);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(3002, cursor.getInt(cursor.getColumnIndex("group_id")));
        assertEquals("Morning Yoga", cursor.getString(cursor.getColumnIndex("name")));
        assertEquals("Share tips and times for the early yoga sessions.", cursor.getString(cursor.getColumnIndex("description")));
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("nr_members")));
        assertEquals(0, cursor.getInt(cursor.getColumnIndex("joined")));
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("access_type")));
        cursor.close();
    }
}
