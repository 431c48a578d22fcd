package velrato.android.virtuagym.ui;

import android.database.Cursor;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list of users a profile or a group opens: a user's followers (J40, E44) and a group's
 * members (J38, E49), each loaded from page 1 into the user_info table.
 */
@RunWith(RobolectricTestRunner.class)
public class UserListDialogTest {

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

    /** Shows the dialog as ProfileInfoViewHolder and GroupInfoViewHolder do, and reads the stored users. */
    private List<String> showList(String baseUrl) throws InterruptedException {
        UserListDialog dialog = new UserListDialog();
        dialog.setBaseUrl(baseUrl);
        dialog.setTitle("Users");
        dialog.show(activity.getFragmentManager(), "");
        final AtomicReference<List<String>> users = new AtomicReference<>();
        for (int i = 0; i < 200 && users.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Cursor cursor = Virtuagym.dbHelper.getUsers();
            if (cursor.getCount() > 0) {
                List<String> rows = new ArrayList<>();
                while (cursor.moveToNext()) {
                    rows.add(cursor.getInt(cursor.getColumnIndex("user_id")) + ":" + cursor.getString(cursor.getColumnIndex("user_displayname")));
                }
                users.set(rows);
            }
            cursor.close();
        }
        return await(users);
    }

    @Test
    public void followersOfAUserAreListed() throws Exception {
        // ProfileInfoViewHolder.onClickedFollowers on Anna's profile.
        List<String> followers = showList(BaseApplication.settings.buildUrl("/user/1002/followers", "max_results=200"));
        assertEquals(2, followers.size());
        assertTrue(followers.toString(), followers.contains("1001:Demo User") && followers.contains("1003:Ben Carter"));
    }

    @Test
    public void membersOfAGroupAreListed() throws Exception {
        // GroupInfoViewHolder's member count on the Riverside Runners group.
        List<String> members = showList(BaseApplication.settings.buildUrl("/group/3001/members", new String[]{"max_results=" + 200}));
        assertEquals(2, members.size());
        assertTrue(members.toString(), members.contains("1001:Demo User") && members.contains("1002:Anna Berg"));
    }
}
