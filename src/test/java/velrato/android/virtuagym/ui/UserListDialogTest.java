package velrato.android.virtuagym.ui;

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
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * The list of users a profile or a group opens: a user's followers and a group's
 * members, each loaded from page 1 into the user_info table.
 */
@RunWith(RobolectricTestRunner.class)
public class UserListDialogTest extends ApiServerTest {

    private FragmentActivity activity;

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Shows the dialog as ProfileInfoViewHolder and GroupInfoViewHolder do, and reads the stored users. */
    private List<String> showList(String baseUrl) throws Exception {
        UserListDialog dialog = new UserListDialog();
        dialog.setBaseUrl(baseUrl);
        dialog.setTitle("Users");
        dialog.show(activity.getFragmentManager(), "");
        final AtomicReference<List<String>> users = new AtomicReference<>();
        waitFor(() -> {
            Cursor cursor = Virtuagym.dbHelper.getUsers();
            if (cursor.getCount() > 0) {
                List<String> rows = new ArrayList<>();
                while (cursor.moveToNext()) {
                    rows.add(cursor.getInt(cursor.getColumnIndex("user_id")) + ":" + cursor.getString(cursor.getColumnIndex("user_displayname")));
                }
                users.set(rows);
            }
            cursor.close();
            return users.get() != null;
        });
        return users.get();
    }

    @Test
    public void followersOfAUserAreListed() throws Exception {
        // ProfileInfoViewHolder.onClickedFollowers on Anna's profile.
        List<String> followers = showList(BaseApplication.requester.buildUrl("/user/1002/followers", "max_results=200"));
        assertEquals(2, followers.size());
        assertTrue(followers.toString(), followers.contains("1001:Demo User") && followers.contains("1003:Ben Carter"));
    }

    @Test
    public void membersOfAGroupAreListed() throws Exception {
        // GroupInfoViewHolder's member count on the Riverside Runners group.
        List<String> members = showList(BaseApplication.requester.buildUrl("/group/3001/members", new String[]{"max_results=" + 200}));
        assertEquals(2, members.size());
        assertTrue(members.toString(), members.contains("1001:Demo User") && members.contains("1002:Anna Berg"));
    }
}
