/*
 * Checks the member picker of the search screen against the users the logged-in user follows, and
 * how submitted queries narrow that list. Before each test, the user logs in and a sync runs, and
 * only then is a plain host activity built. That host serves only as the Context for the search
 * intent. The tests read the list straight from the activity's usersFragment and its adapter. Each
 * step polls with waitFor until the adapter shows the expected count, because the list fills in
 * later. The second test repeats a query after the activity is recreated.
 */
package velrato.android.virtuagym.ui.search;

import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.ui.adapter.UserSearchAdapter;

import static org.junit.Assert.assertEquals;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * Picking a member to post to (CreatePostActivity opens the members tab): the users the user
 * follows are fetched (user/<id>/following) and the typed query filters them.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSearchActivityTest extends ApiServerTest {

    /**
     * A bare host activity, used only as the Context that createIntent needs.
     */
    private FragmentActivity activity;

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        // Runs before each test; the search screen is opened only after login and sync have
        // finished.
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void followedUsersAreFoundByName() throws Exception {
        final SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class,
                SocialSearchActivity.createIntent(activity, "members")).setup().get();
        // usersFragment is set later, so it is checked for null before its adapter is read; a
        // count above zero means the fetch has returned.
        waitFor(() -> search.usersFragment != null && search.usersFragment.adapter.getItemCount() > 0);
        UserSearchAdapter adapter = search.usersFragment.adapter;
        // The seeded account follows exactly one user, with id 1002.
        assertEquals(1, adapter.getItemCount());
        assertEquals(1002, adapter.getUser(0).userId);
        assertEquals("Anna Berg", adapter.getUser(0).displayName);

        // A query that matches no followed user must empty the list.
        search.onQueryTextSubmit("ben");
        waitFor(() -> search.usersFragment.adapter.getItemCount() == 0);
        assertEquals(0, search.usersFragment.adapter.getItemCount());

        // A query matching the followed user's name brings back exactly that one row.
        search.onQueryTextSubmit("ann");
        waitFor(() -> search.usersFragment.adapter.getItemCount() > 0);
        assertEquals(1, search.usersFragment.adapter.getItemCount());
        assertEquals("Anna Berg", search.usersFragment.adapter.getUser(0).displayName);
    }

    @Test
    public void searchWorksAfterTheScreenIsRecreated() throws Exception {
        // A rotation brings the pages back without the pager asking for new ones.
        ActivityController<SocialSearchActivity> controller = Robolectric.buildActivity(SocialSearchActivity.class,
                SocialSearchActivity.createIntent(activity, "members")).setup();
        // The wait makes sure the first fetch has completed and the fragment exists before the
        // activity is torn down.
        waitFor(() -> controller.get().usersFragment != null && controller.get().usersFragment.adapter.getItemCount() > 0);
        // recreate() returns a new activity instance, and every later call goes to that instance;
        // the query must reach the fragment it restored.
        final SocialSearchActivity search = controller.recreate().get();
        search.onQueryTextSubmit("ann");
        waitFor(() -> search.usersFragment.adapter.getItemCount() > 0);
        assertEquals("Anna Berg", search.usersFragment.adapter.getUser(0).displayName);
    }
}
