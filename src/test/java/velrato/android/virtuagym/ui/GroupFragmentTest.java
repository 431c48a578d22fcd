/*
 * Shows GroupFragment for group id 3002 in a MainActivity built directly by Robolectric, then
 * checks the stored group and the header. The @Before step logs in through the support helpers and
 * runs the sync chain instead of going through the access screen. The condition given to the first
 * waitFor opens and closes its own cursor on each check. The assertions then read the stored row's
 * columns one by one.
 */
package velrato.android.virtuagym.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

import static org.junit.Assert.assertEquals;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * A group opened by its id (deep link /fitness/group/<id>) is fetched and stored with the
 * user's own groups.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFragmentTest extends ApiServerTest {

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
    }

    @Test
    public void groupIsFetchedAndStored() throws Exception {
        // setup() takes the activity through create, start and resume, so showFragment runs on a
        // live fragment manager.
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
        // Exactly one row is expected: the fetched group, stored with joined set to 0.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(3002, cursor.getInt(cursor.getColumnIndex("group_id")));
        assertEquals("Morning Yoga", cursor.getString(cursor.getColumnIndex("name")));
        assertEquals("Share tips and times for the early yoga sessions.", cursor.getString(cursor.getColumnIndex("description")));
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("nr_members")));
        assertEquals(0, cursor.getInt(cursor.getColumnIndex("joined")));
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("access_type")));
        cursor.close();

        // The group's header reads right for its one member.
        waitFor(() -> {
            View header = main.findViewById(R.id.members_amount);
            // contentEquals compares the TextView's CharSequence, which may carry spans, with the
            // expected plain text.
            return header != null && "Members: 1".contentEquals(((TextView) header).getText());
        });
    }
}
