package velrato.android.virtuagym.club.ui.clubFinder.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import rx.observers.TestSubscriber;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderStateHolder;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderTest;
import velrato.android.virtuagym.club.ui.clubFinder.list.ClubListItemModel;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: a club found in the club finder is added to my clubs from its detail (E29); the settings
 * sync that follows brings it into the app's clubs, the add button goes and the club becomes the
 * active one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClubFinderTest.PlaceFinder.class)
public class ClubFinderClubDetailTest {

    private static ApiServer server;
    private final List<List<String>> searches = new ArrayList<>();
    private ActivityController<MainActivity> screen;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(ApiServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        BaseApplication.prefs.setString("profile.authtype", "authtype.basicauth");
        BaseApplication.prefs.setEmail("demo@example.com");
        BaseApplication.prefs.setPassword("demo1234");
        Virtuagym.initApi(false);
        final TestSubscriber<Long> sync = new TestSubscriber<>();
        AppComponentProvider.getComponent().syncApi().syncChain().subscribe(sync);
        waitFor(() -> !sync.getOnNextEvents().isEmpty() || !sync.getOnErrorEvents().isEmpty());
        sync.assertNoErrors();
        BusProvider.getBus().register(this);
    }

    /** Closes the screen, so the finder's shared state starts over in the next test. */
    @After
    public void close() {
        BusProvider.getBus().unregister(this);
        screen.pause().stop().destroy();
    }

    @Subscribe
    public void onClubs(ClubFinder.ClubItemsProvider clubs) {
        List<String> names = new ArrayList<>();
        for (ClubListItemModel club : clubs.getClubs()) {
            names.add(club.getName());
        }
        searches.add(names);
    }

    /** Lets the main looper's time pass with the real time, for the finder's delayed steps. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    private static RecyclerView laidOut(MainActivity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void addedClubIsSyncedIntoMyClubs() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/fitness/club/finder"));
        screen = Robolectric.buildActivity(MainActivity.class, link).setup();
        final MainActivity activity = screen.get();
        waitFor(() -> !searches.isEmpty());
        // The list and the search button come up.
        waitFor(() -> ClubFinderStateHolder.getInstance().getState() == 2);

        // Search a place: the map moves there and the clubs around it are listed.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ClubFinderSearch")).getDialog();
        ((EditText) dialog.findViewById(R.id.search_field)).setText("Rotterdam");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> searches.size() == 2);
        assertEquals("[Harbour Gym]", searches.get(1).toString());
        assertFalse(Virtuagym.dbHelper.hasClub(11310));

        // Its detail offers to add it to my clubs.
        laidOut(activity, R.id.club_finder_list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView detail = laidOut(activity, R.id.club_services_grid);
        assertEquals("Harbour Gym", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        final View add = detail.getChildAt(0).findViewById(R.id.club_detail_add_to_my_clubs);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();

        // Once the server has it, the settings sync runs; the club is then in my clubs.
        final List<Intent> syncs = new ArrayList<>();
        waitFor(() -> {
            for (Intent started; (started = shadowOf(activity).getNextStartedService()) != null; ) {
                if (SyncService.SyncAction.SETTINGS_SYNC.toString().equals(started.getAction())) {
                    syncs.add(started);
                }
            }
            return !syncs.isEmpty();
        });
        Robolectric.buildIntentService(SyncService.class, syncs.get(0)).create().handleIntent();
        waitFor(() -> add.getVisibility() == View.GONE);
        assertTrue(Virtuagym.dbHelper.hasClub(11310));
        // The club loaded after the sync becomes the active club.
        assertEquals(11310, Virtuagym.prefs.getPrimaryClubId());
        assertEquals("Harbour Gym", Virtuagym.prefs.getStringOrNull("primary_club.name"));
    }
}
