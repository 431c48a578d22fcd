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
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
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
import static velrato.android.virtuagym.ApiTestSupport.waitForAsTimePasses;

/**
 * A club found in the club finder is added to my clubs from its detail; the settings
 * sync that follows brings it into the app's clubs, the add button goes and the club becomes the
 * active one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClubFinderTest.PlaceFinder.class)
public class ClubFinderClubDetailTest extends ApiServerTest {

    private final List<List<String>> searches = new ArrayList<>();
    private ActivityController<MainActivity> screen;

    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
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
        waitForAsTimePasses(() -> !searches.isEmpty());
        // The list and the search button come up.
        waitForAsTimePasses(() -> ClubFinderStateHolder.getInstance().getState() == 2);

        // Search a place: the map moves there and the clubs around it are listed.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ClubFinderSearch")).getDialog();
        ((EditText) dialog.findViewById(R.id.search_field)).setText("Rotterdam");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForAsTimePasses(() -> searches.size() == 2);
        assertEquals("[Harbour Gym]", searches.get(1).toString());
        assertFalse(Virtuagym.dbHelper.hasClub(11310));

        // Its detail offers to add it to my clubs.
        laidOut(activity, R.id.club_finder_list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView detail = laidOut(activity, R.id.club_services_grid);
        assertEquals("Harbour Gym", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        // Each value in its row, as the club info screen shows them; no Facebook row.
        View header = detail.getChildAt(0);
        assertEquals("Kadeweg 3, 3011 CD Rotterdam", ((TextView) header.findViewById(R.id.club_address)).getText().toString());
        assertEquals("+31 30 000 0000", ((TextView) header.findViewById(R.id.club_phone)).getText().toString());
        assertEquals("http://harbour-gym.example", ((TextView) header.findViewById(R.id.club_website)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.club_facebook_page_container).getVisibility());
        final View add = header.findViewById(R.id.club_detail_add_to_my_clubs);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();

        // Once the server has it, the settings sync runs; the club is then in my clubs.
        final List<Intent> syncs = new ArrayList<>();
        waitForAsTimePasses(() -> {
            for (Intent started; (started = shadowOf(activity).getNextStartedService()) != null; ) {
                if (SyncService.SyncAction.SETTINGS_SYNC.toString().equals(started.getAction())) {
                    syncs.add(started);
                }
            }
            return !syncs.isEmpty();
        });
        Robolectric.buildIntentService(SyncService.class, syncs.get(0)).create().handleIntent();
        waitForAsTimePasses(() -> add.getVisibility() == View.GONE);
        assertTrue(Virtuagym.dbHelper.hasClub(11310));
        // The club loaded after the sync becomes the active club.
        assertEquals(11310, Virtuagym.prefs.getPrimaryClubId());
        assertEquals("Harbour Gym", Virtuagym.prefs.getStringOrNull("primary_club.name"));
    }
}
