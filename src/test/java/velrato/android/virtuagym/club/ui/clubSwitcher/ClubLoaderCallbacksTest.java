/*
 * Inserts two clubs straight into the app's club table, starts the loader through a plain
 * activity's loader manager with ClubLoaderCallbacks, and waits for the club list event on the
 * shared bus. The subscriber field is the only state shared between the posted result and the
 * assertions. The clubs go in as Zeta Club (id 20) and then Alpha Gym (id 10), so a list starting
 * with Alpha Gym differs from insertion order.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

import android.content.ContentValues;
import android.support.v4.app.FragmentActivity;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * The club switcher's loader, started as ClubSwitcher starts it: it reads the clubs from the
 * database on the loader thread and the callbacks post them as a club list.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubLoaderCallbacksTest {

    /**
     * Set by onClubList when the event arrives; it stays null until then, which is the condition
     * waitFor polls.
     */
    private List<ClubSwitcherItem> clubs;

    @Subscribe
    public void onClubList(ClubListEvent event) {
        clubs = event.getClubs();
    }

    /**
     * The domain is derived from the name, for example "Zeta Club" gives "zeta-club.example".
     * insertOrThrow makes a rejected row fail the test at once instead of returning -1.
     */
    private static void storeClub(long id, String name) {
        ContentValues club = new ContentValues();
        club.put("id", id);
        club.put("name", name);
        club.put("domain", name.toLowerCase().replace(' ', '-') + ".example");
        club.put("formatted_address", "Main Street 1");
        Virtuagym.dbHelper.getWritableDatabase().insertOrThrow("club", null, club);
    }

    @Test
    public void loaderDeliversTheClubsFromTheDatabase() throws Exception {
        storeClub(20, "Zeta Club");
        storeClub(10, "Alpha Gym");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The test registers before restartLoader so that it is already listening when the event
        // is posted. The finally block unregisters even when waitFor fails, so the test object is
        // not left on the shared bus.
        BusProvider.getBus().register(this);
        try {
            activity.getSupportLoaderManager().restartLoader(0, null, new ClubLoaderCallbacks(activity));
            waitFor(() -> clubs != null);
        } finally {
            BusProvider.getBus().unregister(this);
        }

        assertNotNull("no club list", clubs);
        assertEquals(2, clubs.size());
        assertEquals("Alpha Gym", clubs.get(0).getName());
        assertEquals(10, clubs.get(0).getId());
        assertEquals("Main Street 1", clubs.get(0).getAddress());
        assertEquals("Zeta Club", clubs.get(1).getName());
    }
}
