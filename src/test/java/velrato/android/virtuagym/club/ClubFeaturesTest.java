/*
 * Drives the main screen through the club screens as a logged-in user. It checks which fragment
 * fills R.id.content, what the club web views load, and which intents the club info rows start.
 * Each test logs in through the access screen, which runs the after-login sync against the local
 * server, then starts MainActivity with either a launcher intent or a deep-link intent. Web pages
 * are checked by loadedPage, which requires the autologin prefix, confirms the server answers that
 * URL, and returns the decoded redirect for comparison. Lists filled by delayed posts are awaited
 * with waitForAsTimePasses, which moves the looper clock along with real time.
 */
package velrato.android.virtuagym.club;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.club.ui.clubSwitcher.ClubSwitcher;
import velrato.android.virtuagym.club.ui.myClub.ClubDetailMyClub;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.CustomMenuWebViewFragment;
import velrato.android.virtuagym.ui.FrontPageFragmentsHolder;
import velrato.android.virtuagym.ui.LandingPage;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The club features from the app's start: club info, the class schedule, switching clubs
 * and the club web pages, as the demo user, member of club 11309.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubFeaturesTest extends ApiServerTest {

    /**
     * Shares its host and port with the prefix loadedPage expects, so both change together.
     */
    private static final String CLASSES = "http://127.0.0.1:8765/classes";

    /** The demo user unless a test logs in as another. */
    private static MainActivity startAs(String email, String password, Intent intent) throws Exception {
        // The returned access screen is dropped; only the sync it ran and the stored login matter
        // before MainActivity starts.
        ApiTestSupport.logInThroughAccess(email, password);
        return ApiTestSupport.startMain(intent);
    }

    /**
     * Gives null when nothing occupies the content container, so the instanceof assertions fail
     * instead of throwing.
     */
    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The page the shown web view loads, which must then load for the logged-in user. */
    private static String loadedPage(MainActivity main) throws Exception {
        // Reads the last URL the shadowed web view was asked to load; no page is rendered or
        // fetched by the view itself.
        String url = shadowOf((WebView) main.findViewById(R.id.browser)).getLastLoadedUrl();
        String prefix = "http://127.0.0.1:8765/autologin?key=ZGVtb0BleGFtcGxlLmNvbTpkZW1vMTIzNA%3D%3D&redirect=";
        // The prefix carries the encoded login key and the redirect parameter, so the club page
        // appears only after it.
        assertTrue(url, url.startsWith(prefix));
        ApiTestSupport.assertServed(url);
        // Decoding turns the percent-encoded redirect back into plain text, so expected pages can
        // be written with their ? and & as shown.
        return java.net.URLDecoder.decode(url.substring(prefix.length()), "UTF-8");
    }

    private static Intent link(String link) {
        // Builds an ACTION_VIEW intent for the given path, as a tapped deep link arrives.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1" + link));
    }

    private static MainActivity openLink(String link) {
        return ApiTestSupport.startMain(link(link));
    }

    /** The drawer's Schedule, the date picker, the home FAB's book-class item and the links. */
    @Test
    public void scheduleFromTheDrawerTheFabAndTheLinks() throws Exception {
        // A null intent starts MainActivity as the launcher does.
        MainActivity main = startAs("demo@example.com", "demo1234", null);
        main.findViewById(R.id.menu_item_book_class).performClick();
        ApiTestSupport.idleFor(500);
        assertTrue(content(main) instanceof ClubSchedule);
        assertEquals(CLASSES + "?club_id=11309&single_club=1", loadedPage(main));

        main = ApiTestSupport.startMain(null);
        ApiTestSupport.tapDrawerItem(main, R.string.menu_app_schedule);
        assertEquals(CLASSES + "?club_id=11309&single_club=1", loadedPage(main));
        shadowOf(main).clickMenuItem(R.id.datepicker);
        ApiTestSupport.idleFor(500);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2026, 11, 24);
        // The positive button hands the picked date to the schedule, which then loads the week
        // path.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiTestSupport.idleFor(500);
        assertEquals(CLASSES + "/week/2026-12-24?club_id=11309&single_club=1", loadedPage(main));

        // Each openLink builds a fresh MainActivity from the deep link; the previous one is left
        // as it is.
        main = openLink("/fitness/club/schedule/spinning");
        assertEquals(CLASSES + "?club_id=11309&single_club=1&event_type=spinning", loadedPage(main));
        main = openLink("/fitness/club/11309/schedule_event/c4f1");
        assertEquals(CLASSES + "/class/c4f1?club_id=11309&single_club=1", loadedPage(main));
    }
    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        ApiTestSupport.idleFor(500);
    }

    /** Waits until the screen's list has laid out the view. */
    private static void waitForView(final MainActivity main, final int id) throws Exception {
        // The id appears only after the list lays out rows from delayed steps, which plain waitFor
        // would not advance the clock for.
        ApiTestSupport.waitForAsTimePasses(() -> main.findViewById(id) != null);
    }

    /** The row of the list that shows the text, once the list shows it. */
    private static View rowOf(MainActivity main, int listId, final String text) throws Exception {
        final RecyclerView list = (RecyclerView) main.findViewById(listId);
        ApiTestSupport.waitForAsTimePasses(() -> ApiTestSupport.findText(list, text) != null);
        View row = ApiTestSupport.findText(list, text);
        // Climbs from the matched text view up to the list's direct child, so the click lands on
        // the row itself rather than on its label.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Club info from the drawer shows the seed's contact details; its e-mail, call, website
     * and Facebook rows start their intents, its schedule and my-services rows open their pages;
     * the club and opening-hours links open it, with the hours and their notes.
     */
    @Test
    public void clubInfoShowsTheClubAndStartsItsActions() throws Exception {
        // Reports telephony as present before the screen starts, the condition under which the
        // call row's dial intent is checked.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        MainActivity main = startAs("demo@example.com", "demo1234", null);
        ApiTestSupport.tapDrawerItem(main, R.string.menu_app_club_info);
        assertTrue(content(main) instanceof ClubDetailMyClub);
        waitForView(main, R.id.club_address);
        assertEquals("Rivierweg 12, 3511 AB Utrecht", text(main, R.id.club_address));
        assertEquals("info@riverside-fitness.example", text(main, R.id.club_email));
        assertEquals("+31 30 123 4567", text(main, R.id.club_phone));
        assertEquals("http://riverside-fitness.example", text(main, R.id.club_website));

        click(main, R.id.club_schedule_container);
        assertTrue(content(main) instanceof ClubSchedule);
        // Back returns to club info, whose views are laid out again, so the test waits for a row
        // before clicking the others.
        main.onBackPressed();
        waitForView(main, R.id.club_account_container);
        click(main, R.id.club_email_container);
        // The e-mail row starts a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@riverside-fitness.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(main, R.id.club_phone_container);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // getSchemeSpecificPart drops the URI scheme, leaving only the number for comparison.
        assertEquals("+31 30 123 4567", call.getData().getSchemeSpecificPart().trim());
        click(main, R.id.club_website_container);
        assertEquals("http://riverside-fitness.example", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.club_facebook_page_container);
        assertEquals("http://facebook.example/riverside-fitness", shadowOf(main).getNextStartedActivity().getDataString());

        click(main, R.id.club_account_container);
        assertTrue(content(main) instanceof CustomMenuWebViewFragment);

        assertTrue(content(openLink("/fitness/club")) instanceof ClubDetailMyClub);
        main = openLink("/fitness/club/openinghours");
        assertTrue(content(main) instanceof ClubDetailMyClub);
        waitForView(main, R.id.club_address);
        click(main, R.id.club_opening_hours_container);
        // Tapping the opening-hours row expands the dropdown, which must then show the hours'
        // notes as well.
        assertEquals(View.VISIBLE, main.findViewById(R.id.club_opening_hours_dropdown).getVisibility());
        assertTrue(ApiTestSupport.findText(main.findViewById(R.id.club_opening_hours_dropdown), "Closed on public holidays") != null);
    }

    /** My services and the club's custom home tile open their club web pages with autologin. */
    @Test
    public void clubWebPagesOpenWithAutologin() throws Exception {
        // The deep link is passed through startAs, so the web page opens on first start after
        // login.
        MainActivity main = startAs("demo@example.com", "demo1234", link("/fitness/myservices"));
        assertTrue(content(main) instanceof CustomMenuWebViewFragment);
        // This redirect is a user page rather than a schedule URL, so it has no CLASSES base.
        assertEquals("user/demo/myservices&user_club=11309", loadedPage(main));

        main = ApiTestSupport.startMain(null);
        final RecyclerView tiles = (RecyclerView) main.findViewById(R.id.grid);
        // Tiles arrive asynchronously; scrolling to the last position makes the list lay out the
        // tiles at its end, where the custom tile is expected.
        ApiTestSupport.waitForAsTimePasses(() -> tiles.getAdapter().getItemCount() > 0);
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        // The click goes to touch_view inside the tile, the tile's own click target.
        rowOf(main, R.id.grid, "Spinning classes").findViewById(R.id.touch_view).performClick();
        ApiTestSupport.idleFor(500);
        assertTrue(content(main) instanceof CustomMenuWebViewFragment);
        assertEquals(CLASSES + "?club_id=11309&event_type=spinning", loadedPage(main));
    }

    /**
     * User ben, member of two clubs, switches to his other club in the drawer header's club list:
     * it becomes the primary club with its branding and features, and the drawer and home follow.
     * Club info's switch button (ClubSwitcher) takes him back.
     */
    @Test
    public void switchClubFromTheDrawerAndTheSwitcher() throws Exception {
        // Logs in as the user who belongs to two clubs; the drawer header then shows his current
        // primary club.
        final MainActivity main = startAs("ben@example.com", "ben12345", null);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT, false);
        ApiTestSupport.idleFor(500);
        assertEquals("Riverside Fitness", text(main, R.id.club_name));
        click(main, R.id.club_container);
        // Remembers the current content fragment, so the wait below ends once the switch replaces
        // it.
        final Fragment home = content(main);
        rowOf(main, R.id.club_list, "Harbour Gym").performClick();
        ApiTestSupport.waitForAsTimePasses(() -> content(main) != home);
        // After the switch, the prefs hold the second club's id, colour and feature flags.
        assertEquals(11310, Virtuagym.prefs.getPrimaryClubId());
        assertEquals(Color.parseColor("#2e7d32"), Virtuagym.prefs.getInt("primary_club.colour", 0));
        // The default true makes this assertion fail when the flag is absent, so it proves the
        // switch wrote false.
        assertEquals(false, Virtuagym.prefs.getBoolean("feature.enable_custom_homescreen", true));
        assertEquals("Harbour Gym", text(main, R.id.club_name));
        assertTrue(content(main) instanceof FrontPageFragmentsHolder);
        // The home holder adds its child fragments after it is shown, hence the wait before
        // reading the first one.
        ApiTestSupport.waitForAsTimePasses(() -> !content(main).getChildFragmentManager().getFragments().isEmpty());
        assertTrue(content(main).getChildFragmentManager().getFragments().get(0) instanceof LandingPage);
        drawer.closeDrawer(Gravity.LEFT, false);

        ApiTestSupport.tapDrawerItem(main, R.string.menu_app_club_info);
        waitForView(main, R.id.club_address);
        // The FAB is looked up inside club info's own view, so a view with the same id elsewhere
        // on screen is not the one clicked.
        content(main).getView().findViewById(R.id.fab).performClick();
        ApiTestSupport.idleFor(500);
        assertTrue(content(main) instanceof ClubSwitcher);
        rowOf(main, R.id.my_club_list, "Riverside Fitness").performClick();
        ApiTestSupport.waitForAsTimePasses(() -> content(main) instanceof ClubDetailMyClub);
        assertEquals(11309, Virtuagym.prefs.getPrimaryClubId());
    }
}
