package velrato.android.virtuagym.club.ui.clubFinder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.ui.clubFinder.list.ClubListItemModel;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.waitForAsTimePasses;

/**
 * The club finder opened by its deep link. With no known location it fetches the primary club
 * and searches the map around it; its search dialog lists the services of the club's
 * chain and searches again with the services picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClubFinderTest.PlaceFinder.class)
public class ClubFinderTest extends ApiServerTest {

    private final List<List<String>> searches = new ArrayList<>();
    private ActivityController<MainActivity> screen;

    /**
     * The device's geocoder (Robolectric answers its blocking lookup only after a long wait): it
     * knows one place, Rotterdam, and finds nothing for any other text. Like a device's lookup it
     * takes a moment; the finder counts on that, as it cancels the previous search on another
     * thread meanwhile.
     */
    @Implements(Geocoder.class)
    public static class PlaceFinder {

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) throws InterruptedException {
            Thread.sleep(200);
            List<Address> found = new ArrayList<>();
            if (locationName.trim().equalsIgnoreCase("Rotterdam")) {
                Address rotterdam = new Address(Locale.ENGLISH);
                rotterdam.setLocality("Rotterdam");
                rotterdam.setLatitude(51.9244);
                rotterdam.setLongitude(4.4777);
                found.add(rotterdam);
            }
            return found;
        }
    }

    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        assertEquals(11309, Virtuagym.prefs.getPrimaryClubId());
        BusProvider.getBus().register(this);
    }

    /** Closes the screen, so the finder's shared state starts over in the next test. */
    @After
    public void close() {
        BusProvider.getBus().unregister(this);
        screen.pause().stop().destroy();
    }

    /** The finder tells the list of each search's clubs. */
    @Subscribe
    public void onClubs(ClubFinder.ClubItemsProvider clubs) {
        List<String> names = new ArrayList<>();
        for (ClubListItemModel club : clubs.getClubs()) {
            names.add(club.getName());
        }
        searches.add(names);
    }

    private void search(MainActivity activity, String service) throws Exception {
        final int done = searches.size() + 1;
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment search = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ClubFinderSearch");
        final AlertDialog dialog = (AlertDialog) search.getDialog();
        final RecyclerView services = (RecyclerView) dialog.findViewById(R.id.club_services_list);
        waitForAsTimePasses(() -> services.getAdapter().getItemCount() == 4);
        services.measure(0, 0);
        services.layout(0, 0, 1000, 2000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < services.getChildCount(); i++) {
            CheckBox box = (CheckBox) services.getChildAt(i).findViewById(android.support.design.R.id.checkbox);
            labels.add(box.getText().toString());
            if (box.getText().toString().equals(service)) {
                box.performClick();
            }
        }
        assertTrue(labels.toString(), labels.contains(service) && labels.size() == 4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForAsTimePasses(() -> searches.size() == done);
    }

    @Test
    public void findsClubsAroundThePrimaryClubAndByService() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/fitness/club/finder"));
        screen = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity activity = screen.get();
        waitForAsTimePasses(() -> !searches.isEmpty());
        assertEquals("[Riverside Fitness]", searches.get(0).toString());

        // The search button opens the dialog with the services of the primary club's chain; the
        // finder then searches the same map for the clubs offering the services ticked.
        search(activity, "Finnish sauna next to the changing rooms.");
        assertEquals("[Riverside Fitness]", searches.get(1).toString());

        // Sauna stays ticked; none of the clubs in view has a pool as well.
        search(activity, "A 25 metre indoor pool.");
        assertEquals("[]", searches.get(2).toString());
    }

    /**
     * Back on the finder after leaving it, the map still holds the clubs found before: panning
     * away from them takes them off the map and the list.
     */
    @Test
    public void keepsItsClubsWhenTheUserComesBack() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/fitness/club/finder"));
        screen = Robolectric.buildActivity(MainActivity.class, link).setup();
        waitForAsTimePasses(() -> !searches.isEmpty());
        screen.pause().resume();
        waitForAsTimePasses(() -> searches.size() == 2);

        ClubFinder finder = (ClubFinder) screen.get().getSupportFragmentManager().findFragmentById(R.id.content);
        SupportMapFragment mapFragment = (SupportMapFragment) finder.getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 14)));
        waitForAsTimePasses(() -> searches.size() == 3);
        assertEquals("[]", searches.get(2).toString());
    }
}
