/*
 * Logs in and syncs, then runs GroupTask on page 1 of the club's group search and reads the
 * returned cursor. Each row is flattened to id:name:member count:joined, so one string comparison
 * checks all four columns.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.await;

/**
 * Browsing the club's groups as GroupGridFragment loads them page by page from the group search.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTaskTest extends ApiServerTest {

    private FragmentActivity activity;

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void browsedGroupsAreStoredWithTheirMembership() throws Exception {
        // Ten results per page is more than the three groups the test expects, so one page returns
        // them all.
        String url = BaseApplication.requester.buildUrl("group/search", "page=1", "max_results=10",
                "club_id=" + Virtuagym.prefs.getPrimaryClubId());
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        GroupTask task = new GroupTask(new View(activity), url, 3);
        // The callback is set before execute so the cursor reaches the reference that await reads.
        task.setCallback(loaded::set);
        task.execute();
        Cursor cursor = await(loaded);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getInt(cursor.getColumnIndex("group_id")) + ":" + cursor.getString(cursor.getColumnIndex("name"))
                    + ":" + cursor.getInt(cursor.getColumnIndex("nr_members")) + ":" + cursor.getInt(cursor.getColumnIndex("joined")));
        }
        // The cursor is closed once its rows are copied into strings.
        cursor.close();
        // The joined group first, then by number of members.
        assertEquals(3, rows.size());
        // Only the first position is fixed: 3001 is the joined group (last field 1) with 2
        // members; the other two both have 1 member and are checked for presence only.
        assertEquals("3001:Riverside Runners:2:1", rows.get(0));
        assertTrue(rows.toString(), rows.contains("3002:Morning Yoga:1:0") && rows.contains("3003:Competition team:1:0"));
    }
}
