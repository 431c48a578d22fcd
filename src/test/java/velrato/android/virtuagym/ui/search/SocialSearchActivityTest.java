package velrato.android.virtuagym.ui.search;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import rx.observers.TestSubscriber;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.ui.adapter.UserSearchAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J39: picking a member to post to (CreatePostActivity opens the members tab): the users the user
 * follows are fetched (E47, user/<id>/following) and the typed query filters them.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSearchActivityTest {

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
    public void followedUsersAreFoundByName() throws Exception {
        final SocialSearchActivity search = Robolectric.buildActivity(SocialSearchActivity.class,
                SocialSearchActivity.createIntent(activity, "members")).setup().get();
        final AtomicReference<Boolean> loaded = new AtomicReference<>();
        for (int i = 0; i < 200 && loaded.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            if (search.usersFragment != null && search.usersFragment.adapter.getItemCount() > 0) {
                loaded.set(true);
            }
        }
        await(loaded);
        UserSearchAdapter adapter = search.usersFragment.adapter;
        assertEquals(1, adapter.getItemCount());
        assertEquals(1002, adapter.getUser(0).userId);
        assertEquals("Anna Berg", adapter.getUser(0).displayName);

        search.onQueryTextSubmit("ben");
        for (int i = 0; i < 40 && search.usersFragment.adapter.getItemCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, search.usersFragment.adapter.getItemCount());

        search.onQueryTextSubmit("ann");
        for (int i = 0; i < 40 && search.usersFragment.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, search.usersFragment.adapter.getItemCount());
        assertEquals("Anna Berg", search.usersFragment.adapter.getUser(0).displayName);
    }
}
